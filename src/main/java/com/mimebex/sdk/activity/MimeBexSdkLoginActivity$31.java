/*
 * Passes each click, with the clicked view, to onClickForgetpw on the login activity.
 */
package com.mimebex.sdk.activity;

import android.view.View;

class MimeBexSdkLoginActivity$31
  implements View.OnClickListener
{
  final MimeBexSdkLoginActivity loginActivity;

  MimeBexSdkLoginActivity$31(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
  }

  public void onClick(View paramView)
  {
    this.loginActivity.onClickForgetpw(paramView);
  }
}
