/*
 * When the dialog is dismissed, this branches on changUserCheckType. A value of 1 shows the login
 * style notice and selector views and keeps the activity open. Any other value passes the activity
 * to setCancelResult and finishes it.
 */
package com.mimebex.sdk.activity;

import android.content.DialogInterface;
import android.view.View;

import com.mimebex.sdk.base.utils.BaseUtils;

class MimeBexSdkLoginActivity$14
  implements DialogInterface.OnDismissListener
{
  final MimeBexSdkLoginActivity loginActivity;

  MimeBexSdkLoginActivity$14(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
  }

  public void onDismiss(DialogInterface paramDialogInterface)
  {
    if (this.loginActivity.changUserCheckType == 1)
    {
      this.loginActivity.findViewById(BaseUtils.getResId("id", "mimebex_login_style_selector_notice_layout")).setVisibility(View.VISIBLE);
      this.loginActivity.findViewById(BaseUtils.getResId("id", "mimebex_login_style_selector_type")).setVisibility(View.VISIBLE);
      return;
    }
    // This is called ahead of finish(), so whatever it sets on the activity is done before the
    // activity closes.
    MimeBexSdkLoginActivity.setCancelResult(this.loginActivity);
    this.loginActivity.finish();
  }
}
