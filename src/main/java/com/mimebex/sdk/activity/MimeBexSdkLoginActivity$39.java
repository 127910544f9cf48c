/*
 * Click handler whose only action is to dismiss the AlertDialog it was built with. It starts
 * nothing and leaves the activity open.
 */
package com.mimebex.sdk.activity;

import android.app.AlertDialog;
import android.view.View;

class MimeBexSdkLoginActivity$39 implements View.OnClickListener {
	final MimeBexSdkLoginActivity activity;
	
	private final AlertDialog dialog;
	
	MimeBexSdkLoginActivity$39(final MimeBexSdkLoginActivity activity, final AlertDialog dialog) {
		
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(final View v) {
		dialog.dismiss();
	}
}
