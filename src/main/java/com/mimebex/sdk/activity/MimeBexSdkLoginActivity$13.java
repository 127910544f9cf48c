/*
 * Dialog button that only closes its dialog. It leaves changUserCheckType as it is, so a dismiss
 * handler such as $14 decides from the earlier value.
 */
package com.mimebex.sdk.activity;

import android.app.AlertDialog;
import android.view.View;

class MimeBexSdkLoginActivity$13
  implements View.OnClickListener
{
  final MimeBexSdkLoginActivity loginActivity;
  private final AlertDialog dialog;

  MimeBexSdkLoginActivity$13(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity, AlertDialog paramAlertDialog)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
    this.dialog = paramAlertDialog;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
