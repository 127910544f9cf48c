/*
 * Shows a server page in a full-screen WebView: the current user's profile page by default, or the
 * forgotten-password page for type 2.
 */
package com.mimebex.sdk.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mimebex.sdk.base.service.HttpService;
import com.mimebex.sdk.base.utils.SystemCache;

/** Extra "type": 1 the complete-your-profile page of the current token, 2 the forgotten-password page. */
public class MimeBexSdkWebActivity extends MimeBexSdkBaseActivity {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final WebView webView = new WebView(this);
		// Setting a WebViewClient keeps link navigation inside this WebView.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		HttpService.initRequest();
		// A missing extra means 1, and any value other than 1 opens the forgotten-password page.
		if (getIntent().getIntExtra("type", 1) == 1) {
			// This reads SystemCache.userInfo, so a login must have happened before this page
			// opens.
			webView.loadUrl(HttpService.serverUrl + "profile?token=" + SystemCache.userInfo.token);
		} else {
			webView.loadUrl(HttpService.serverUrl + "forgetpw");
		}
	}
}
