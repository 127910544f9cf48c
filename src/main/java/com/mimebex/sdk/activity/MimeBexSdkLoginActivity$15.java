/*
 * WebView client that keeps navigation inside the same view and drives the activity's wait screen.
 * The wait screen is shown when a page starts unless isCloseRulePage is set, and hidden whenever a
 * page finishes.
 */
package com.mimebex.sdk.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MimeBexSdkLoginActivity$15 extends WebViewClient
{
  final MimeBexSdkLoginActivity loginActivity;

  MimeBexSdkLoginActivity$15(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // Loading the URL here and returning true keeps the page in this WebView rather than leaving
    // it to the default handling.
    view.loadUrl(url);
    return true;
  }

  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
  }

  public void onPageFinished(WebView view, String url)
  {
    this.loginActivity.setWaitScreen(false);
  }

  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    if (!this.loginActivity.isCloseRulePage)
      this.loginActivity.setWaitScreen(true);
    super.onPageStarted(view, url, favicon);
  }
}
