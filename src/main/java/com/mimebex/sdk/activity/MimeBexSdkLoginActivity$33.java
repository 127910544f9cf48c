/*
 * Dialog button that sets showAutoLoginExceptionHandlerFlag and then closes the dialog.
 */
package com.mimebex.sdk.activity;

import android.app.AlertDialog;
import android.view.View;

class MimeBexSdkLoginActivity$33
  implements View.OnClickListener
{
  final MimeBexSdkLoginActivity loginActivity;
  private final AlertDialog dialog;

  MimeBexSdkLoginActivity$33(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity, AlertDialog paramAlertDialog)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
    this.dialog = paramAlertDialog;
  }

  public void onClick(View paramView)
  {
    // The flag is set before dismiss() so that a dismiss listener such as $34 sees it and takes
    // its finishing path.
    this.loginActivity.showAutoLoginExceptionHandlerFlag = true;
    this.dialog.dismiss();
  }
}
