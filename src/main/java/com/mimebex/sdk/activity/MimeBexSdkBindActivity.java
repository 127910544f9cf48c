/*
 * Binds the current account to a username and password typed into the bind layout. The submit
 * button reads both fields and starts a background thread that calls HttpService.bind. The thread
 * turns the result into an error message or null, then posts back to the UI thread. There, the
 * wait dialog closes, and the screen either finishes on success or shows the message as a toast.
 */
package com.mimebex.sdk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mimebex.sdk.base.service.HttpService;
import com.mimebex.sdk.base.utils.BaseUtils;

/** Binds the current guest account to a new username and password; extra "isVisibility" shows the notice text. */
public class MimeBexSdkBindActivity extends MimeBexSdkBaseActivity {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(BaseUtils.getResId("layout", "mimebex_bind"));
		// The notice shows unless the caller passes false, because an intent without the extra
		// falls back to true.
		findViewById(BaseUtils.getResId("id", "mimebex_bind_notice")).setVisibility(getIntent().getBooleanExtra("isVisibility", true) ? View.VISIBLE : View.GONE);
		findViewById(BaseUtils.getResId("id", "mimebex_bind_submit")).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(final View v) {
				bind(text("mimebex_bind_username"), text("mimebex_bind_password"));
			}
		});
	}

	private String text(final String id) {
		return ((EditText) findViewById(BaseUtils.getResId("id", id))).getText().toString();
	}

	private void bind(final String username, final String password) {
		// The dialog is created on the UI thread before the thread starts, and it is dismissed
		// again in the runOnUiThread block.
		setWaitScreen(true);
		new Thread(new Runnable() {
			public void run() {
				String error;
				try {
					// This refreshes HttpService.serverUrl from the resources, because bind posts
					// to that address.
					HttpService.initRequest();
					final int code = HttpService.bind(username, password);
					// A code of 0 means success, so the message stays null; for example, an error
					// code of 7 is formatted into mimebex_error_code.
					error = code == 0 ? null : string("mimebex_error_code", code);
				} catch (final Exception e) {
					error = string("mimebex_error_network");
				}
				// The result is copied into a final local because the inner Runnable may only
				// capture final variables.
				final String message = error;
				// The dialog and the toast must be touched on the UI thread, not on the worker
				// thread.
				runOnUiThread(new Runnable() {
					public void run() {
						setWaitScreen(false);
						if (message == null) {
							finish();
						} else {
							Toast.makeText(MimeBexSdkBindActivity.this, message, Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}
}
