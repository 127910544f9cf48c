package com.mimebex.sdk.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.mimebex.sdk.base.utils.BaseUtils;
import com.mimebex.sdk.base.utils.SystemCache;

/**
 * Base of the SDK screens: shared setup, string lookup by resource name, and at most one progress
 * dialog.
 */
public class MimeBexSdkBaseActivity extends Activity {
	ProgressDialog waitDialog;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first SDK screen readies what BaseUtils and HttpService read.
		if (SystemCache.preferences == null) {
			SystemCache.context = getApplicationContext();
			SystemCache.preferences = getSharedPreferences("mimebex_sdk", MODE_PRIVATE);
		}
	}

	/** The SDK string resource of that name, formatted with the arguments. */
	String string(final String name, final Object... formatArgs) {
		return getString(BaseUtils.getResId("string", name), formatArgs);
	}

	/** Shows or hides the progress dialog. */
	public void setWaitScreen(final boolean show) {
		// Showing twice keeps the first dialog, and hiding with no dialog open does nothing, so
		// calls need not be paired.
		if (show && waitDialog == null) {
			waitDialog = ProgressDialog.show(this, null, string("mimebex_loading"));
		} else if (!show && waitDialog != null) {
			waitDialog.dismiss();
			waitDialog = null;
		}
	}
}
