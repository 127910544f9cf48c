/*
 * Dismiss listener that finishes the login activity whenever its dialog closes, whether by button,
 * back key or code.
 */
package com.mimebex.sdk.activity;

import android.content.DialogInterface;

class MimeBexSdkLoginActivity$40 implements DialogInterface.OnDismissListener {
	final MimeBexSdkLoginActivity activity; 
	
	MimeBexSdkLoginActivity$40(final MimeBexSdkLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onDismiss(final DialogInterface dialog) {
		activity.finish();
    }
}
