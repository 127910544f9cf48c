package com.mimebex.sdk.base.entity;

/** The current user as the server answered the last login; status is "ok" or "fail". */
public class UserInfo {
	public String status;
	public String error;
	public String uid;
	public String token;
	/** 1 guest, 2 MimeBex account, 3 platform (facebook or google). */
	public int type;
	public String platform;
	public String username;
}
