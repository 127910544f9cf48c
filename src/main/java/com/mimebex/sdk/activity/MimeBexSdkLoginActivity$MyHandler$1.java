/*
 * Result callback for a Google API call made by MyHandler. It only prints whether the Status
 * succeeded, and its message, to standard output.
 */
package com.mimebex.sdk.activity;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class MimeBexSdkLoginActivity$MyHandler$1 implements ResultCallback<Status> {
	final MimeBexSdkLoginActivity.MyHandler handler;

	MimeBexSdkLoginActivity$MyHandler$1(final MimeBexSdkLoginActivity.MyHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onResult(final Status status) {
		// A null status message prints as "null" through string concatenation.
		System.out.println(status.isSuccess() + "  " + status.getStatusMessage());
	}
}
