package com.mimebex.sdk.base.entity;

/** An account stored after a successful account login; password is AES-encrypted. */
public class MemberBaseInfo {
	public String memberName;
	/**
	 * "" when the stored line has no password field.
	 */
	public String password;
}
