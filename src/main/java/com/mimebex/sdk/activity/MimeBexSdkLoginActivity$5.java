/*
 * Runnable that logs in with the username and password typed into the activity. It passes 2 and
 * "mimebex" to HttpService.login and reports through myHandler with the same codes as the Google
 * task.
 */
package com.mimebex.sdk.activity;

import com.mimebex.sdk.base.Exception.MimeBexSdkDataErrorException;
import com.mimebex.sdk.base.Exception.MimeBexSdkException;
import com.mimebex.sdk.base.service.HttpService;

class MimeBexSdkLoginActivity$5 implements Runnable {
	final MimeBexSdkLoginActivity activity; 
	
	MimeBexSdkLoginActivity$5(final MimeBexSdkLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void run() {
		try {
			HttpService.initRequest();
			// The username is passed twice: once as the account and again in the slot where the
			// Google task passes oasnickname.
			HttpService.login(2, "mimebex", activity.username, activity.password, activity.username);
			
			// 發送訊息: 登入成功
			activity.myHandler.sendEmptyMessage(0);
			
		} catch (final MimeBexSdkException e) {
			// A MimeBexSdkException sends 5; a data error sends 3.
			activity.myHandler.sendEmptyMessage(5);
			
		} catch (final MimeBexSdkDataErrorException e) {
			activity.myHandler.sendEmptyMessage(3);
		}
    }
}
