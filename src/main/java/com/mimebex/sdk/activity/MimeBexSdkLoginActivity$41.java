/*
 * Runnable that gets an OAuth2 access token for the given Google account from
 * GoogleAuthUtil.getToken. It passes that token, the email and the profile Person to the
 * activity's MyGoogleLoginCallback. getToken blocks and throws if called on the main thread, so
 * this must run on a worker thread.
 */
package com.mimebex.sdk.activity;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.plus.model.people.Person;
import com.mimebex.sdk.base.utils.BaseUtils;

class MimeBexSdkLoginActivity$41 implements Runnable {
	final MimeBexSdkLoginActivity activity; 
	
	private final String email;
	private final MimeBexSdkLoginActivity.MyGoogleLoginCallback callback;
	private final Person currentPerson;
	
	MimeBexSdkLoginActivity$41(final MimeBexSdkLoginActivity activity, 
											   final String email, 
											   final MimeBexSdkLoginActivity.MyGoogleLoginCallback callback, 
											   final Person currentPerson) {
		
		this.activity = activity;
		this.email = email;
		this.callback = callback;
		this.currentPerson = currentPerson;
	}
	
	@Override
    public void run() {
		try {
			final String scope = "oauth2:profile https://www.googleapis.com/auth/userinfo.profile";
			final String token = GoogleAuthUtil.getToken(activity, email, scope);
			// Only the fact that a token arrived is logged, not its value.
			BaseUtils.logDebug(MimeBexSdkLoginActivity.TAG, "token received");
			callback.success(currentPerson, email, token);
		} catch (final Exception e) {
			// Every failure goes here, including auth errors that need user consent. An exception
			// thrown inside callback.success is also caught and sent to callback.exception.
			callback.exception(e);
		}
	}
}
