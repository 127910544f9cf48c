/*
 * Focus listener that closes the user list popup when the watched view gains focus.
 */
package com.mimebex.sdk.activity;

import android.view.View;

class MimeBexSdkLoginActivity$8 implements View.OnFocusChangeListener {
	final MimeBexSdkLoginActivity activity;
	
	MimeBexSdkLoginActivity$8(final MimeBexSdkLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {
		// Losing focus does nothing. The null check lets this run before the popup exists.
		if (hasFocus && activity.pupWindow != null && activity.pupWindow.isShowing()) {
			activity.pupWindow.dismiss();
		}
	}
}
