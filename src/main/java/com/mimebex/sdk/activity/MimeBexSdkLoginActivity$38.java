/*
 * Click handler for a dialog button: it opens MimeBexSdkWebActivity with the extra "type" set to
 * 1, then closes the dialog it was built with.
 */
package com.mimebex.sdk.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class MimeBexSdkLoginActivity$38 implements View.OnClickListener {
	final MimeBexSdkLoginActivity activity;

	private final AlertDialog dialog;

	MimeBexSdkLoginActivity$38(final MimeBexSdkLoginActivity activity, 
			final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
    public void onClick(final View v) {
		// 進入WebActivity
		Intent intent = new Intent().setClass(activity, MimeBexSdkWebActivity.class)
							        .putExtra("type", 1);
		activity.startActivity(intent);
		// Without this call the dialog would stay on screen over the activity after the launch.
		dialog.dismiss();
    }
}
