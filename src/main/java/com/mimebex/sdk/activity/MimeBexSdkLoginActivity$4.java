/*
 * Runnable that logs in with a Google account. It calls HttpService.initRequest, then
 * HttpService.login with 3, "google", the email, the token and the nickname. It reports the
 * outcome only as empty messages on the activity's myHandler, so the handler decides what the
 * screen shows.
 */
package com.mimebex.sdk.activity;

import com.mimebex.sdk.base.Exception.MimeBexSdkDataErrorException;
import com.mimebex.sdk.base.Exception.MimeBexSdkException;
import com.mimebex.sdk.base.service.HttpService;

/** 登入GOOGLE工作執行緒 */
class MimeBexSdkLoginActivity$4 implements Runnable {
	final MimeBexSdkLoginActivity activity;
	
	
	private final String email;
	private final String token;
	/**
	 * Passed as the last login argument. The mimebex login task passes the username in this slot.
	 */
	private final String oasnickname;
	
	MimeBexSdkLoginActivity$4(final MimeBexSdkLoginActivity activity, 
								  final String email, 
								  final String token, 
								  final String oasnickname) {
		this.activity = activity;
		
		this.email = email;
		this.token = token;
		this.oasnickname = oasnickname;
	}
	
	@Override
    public void run() {
		try {
			HttpService.initRequest();
			HttpService.login(3, "google", email, token, oasnickname);

			// 發送訊息: 登入成功
			activity.myHandler.sendEmptyMessage(0);
			
		} catch (final MimeBexSdkException e) {
			// Message 0 is sent only if login returns without throwing. MimeBexSdkException sends
			// 5 and MimeBexSdkDataErrorException sends 3.
			activity.myHandler.sendEmptyMessage(5);
			
		} catch (final MimeBexSdkDataErrorException e) {
			activity.myHandler.sendEmptyMessage(3);
		}
    }
}
