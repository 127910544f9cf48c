/*
 * Dialog button that only dismisses its dialog. Anything further depends on the dismiss listener
 * attached to that dialog.
 */
package com.mimebex.sdk.activity;

import android.app.AlertDialog;
import android.view.View;

class MimeBexSdkLoginActivity$36
  implements View.OnClickListener
{
  final MimeBexSdkLoginActivity loginActivity;
  private final AlertDialog dialog;

  MimeBexSdkLoginActivity$36(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity, AlertDialog paramAlertDialog)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
    this.dialog = paramAlertDialog;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
