/*
 * Dialog button that only closes its dialog. It sets no activity state, so the dialog's dismiss
 * listener decides what follows.
 */
package com.mimebex.sdk.activity;

import android.app.AlertDialog;
import android.view.View;

class MimeBexSdkLoginActivity$32
  implements View.OnClickListener
{
  final MimeBexSdkLoginActivity loginActivity;
  private final AlertDialog dialog;

  MimeBexSdkLoginActivity$32(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity, AlertDialog paramAlertDialog)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
    this.dialog = paramAlertDialog;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
