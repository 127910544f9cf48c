/*
 * Dialog button that sets changUserCheckType to 1 and then closes the dialog.
 */
package com.mimebex.sdk.activity;

import android.app.AlertDialog;
import android.view.View;

class MimeBexSdkLoginActivity$12
  implements View.OnClickListener
{
  final MimeBexSdkLoginActivity loginActivity;
  private final AlertDialog dialog;

  MimeBexSdkLoginActivity$12(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity, AlertDialog paramAlertDialog)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
    this.dialog = paramAlertDialog;
  }

  public void onClick(View paramView)
  {
    // This is set before dismiss() so that a dismiss listener reading changUserCheckType, as $14
    // does, already sees 1.
    this.loginActivity.changUserCheckType = 1;
    this.dialog.dismiss();
  }
}
