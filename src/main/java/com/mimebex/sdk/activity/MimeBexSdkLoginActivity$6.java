/*
 * Runnable that registers a new account with the activity's username and password and signals the
 * outcome through myHandler.
 */
package com.mimebex.sdk.activity;

import com.mimebex.sdk.base.Exception.MimeBexSdkDataErrorException;
import com.mimebex.sdk.base.Exception.MimeBexSdkException;
import com.mimebex.sdk.base.service.HttpService;

class MimeBexSdkLoginActivity$6 implements Runnable {
	final MimeBexSdkLoginActivity activity; 
	
	MimeBexSdkLoginActivity$6(final MimeBexSdkLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void run() {
		try {
			HttpService.initRequest();
			HttpService.register(activity.username, activity.password);
			
			// Success uses message 10 instead of the login tasks' 0, so the handler can tell a
			// registration from a login.
			activity.myHandler.sendEmptyMessage(10);
			
		} catch (final MimeBexSdkException e) {
			// Errors reuse the login codes: 5 and 3.
			activity.myHandler.sendEmptyMessage(5);
			
		} catch (final MimeBexSdkDataErrorException e) {
			activity.myHandler.sendEmptyMessage(3);
		}
	}
}
