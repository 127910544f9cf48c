/*
 * Sends every click to buttonOnClick together with the clicked view, leaving the choice of action
 * to that shared method.
 */
package com.mimebex.sdk.activity;

import android.view.View;

class MimeBexSdkLoginActivity$20
  implements View.OnClickListener
{
  final MimeBexSdkLoginActivity loginActivity;

  MimeBexSdkLoginActivity$20(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
  }

  public void onClick(View paramView)
  {
    this.loginActivity.buttonOnClick(paramView);
  }
}
