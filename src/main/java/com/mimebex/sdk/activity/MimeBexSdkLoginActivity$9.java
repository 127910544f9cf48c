/*
 * Focus listener that dismisses the showing user list popup once its view takes focus.
 */
package com.mimebex.sdk.activity;

import android.view.View;

class MimeBexSdkLoginActivity$9 implements View.OnFocusChangeListener {
	final MimeBexSdkLoginActivity activity;
	
	MimeBexSdkLoginActivity$9(final MimeBexSdkLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {
		// No effect on focus loss or when pupWindow is null or already hidden.
		if (hasFocus && activity.pupWindow != null && activity.pupWindow.isShowing()) {
			activity.pupWindow.dismiss();
		}
	}
}
