/*
 * Click handler that opens the popup of users who logged in before. If listUsersLogined is null or
 * empty, the click does nothing.
 */
package com.mimebex.sdk.activity;

import android.view.View;

class MimeBexSdkLoginActivity$7 implements View.OnClickListener {
	final MimeBexSdkLoginActivity activity;
	
	MimeBexSdkLoginActivity$7(final MimeBexSdkLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(final View v) {
		if (activity.listUsersLogined != null && activity.listUsersLogined.size() > 0) {
			activity.popUserListWindow();
		}
	}
}
