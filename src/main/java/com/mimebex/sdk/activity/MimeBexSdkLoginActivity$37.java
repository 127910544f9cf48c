/*
 * Finishes the login activity whenever its dialog is dismissed, whatever closed the dialog.
 */
package com.mimebex.sdk.activity;

import android.content.DialogInterface;

class MimeBexSdkLoginActivity$37
  implements DialogInterface.OnDismissListener
{
  final MimeBexSdkLoginActivity loginActivity;

  MimeBexSdkLoginActivity$37(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
  }

  public void onDismiss(DialogInterface paramDialogInterface)
  {
    this.loginActivity.finish();
  }
}
