/*
 * Dialog button that opens MimeBexSdkBindActivity with the extra isVisibility set to false, then
 * closes the dialog. The login activity is not finished here.
 */
package com.mimebex.sdk.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class MimeBexSdkLoginActivity$35
  implements View.OnClickListener
{
  final MimeBexSdkLoginActivity loginActivity;
  private final AlertDialog dialog;

  MimeBexSdkLoginActivity$35(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity, AlertDialog paramAlertDialog)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
    this.dialog = paramAlertDialog;
  }

  public void onClick(View paramView)
  {
    this.loginActivity.startActivity(new Intent().setClass(this.loginActivity, MimeBexSdkBindActivity.class).putExtra("isVisibility", false));
    this.dialog.dismiss();
  }
}
