/*
 * Dialog button that only dismisses its dialog. Any follow-up belongs to that dialog's dismiss
 * listener, which this class does not set.
 */
package com.mimebex.sdk.activity;

import android.app.AlertDialog;
import android.view.View;

class MimeBexSdkLoginActivity$16
  implements View.OnClickListener
{
  final MimeBexSdkLoginActivity loginActivity;
  private final AlertDialog dialog;

  MimeBexSdkLoginActivity$16(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity, AlertDialog paramAlertDialog)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
    this.dialog = paramAlertDialog;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
