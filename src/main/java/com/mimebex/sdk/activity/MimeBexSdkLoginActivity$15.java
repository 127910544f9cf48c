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

  /**
   * Loads every link inside this same WebView; returning true stops the system from opening an
   * external browser.
   */
  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    paramWebView.loadUrl(paramString);
    return true;
  }

  /**
   * Load errors are ignored, so the wait screen is cleared only by onPageFinished.
   */
  public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
  }

  public void onPageFinished(WebView paramWebView, String paramString)
  {
    this.loginActivity.setWaitScreen(false);
  }

  public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    // After the rule dialog is closed, later page starts no longer raise the wait screen over the
    // activity.
    if (!this.loginActivity.isCloseRulePage)
      this.loginActivity.setWaitScreen(true);
    super.onPageStarted(paramWebView, paramString, paramBitmap);
  }
}
