/*
 * On dismissal this sets isCloseRulePage, so later page starts in a client like $15 no longer show
 * the wait screen.
 */
package com.mimebex.sdk.activity;

import android.content.DialogInterface;

class MimeBexSdkLoginActivity$17
  implements DialogInterface.OnDismissListener
{
  final MimeBexSdkLoginActivity loginActivity;

  MimeBexSdkLoginActivity$17(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
  }

  public void onDismiss(DialogInterface paramDialogInterface)
  {
    this.loginActivity.isCloseRulePage = true;
  }
}
