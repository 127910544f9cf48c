/*
 * Click listener that sends every click on its view to the login activity's back() method and does
 * nothing else.
 */
package com.mimebex.sdk.activity;

import android.view.View;

class MimeBexSdkLoginActivity$1
  implements View.OnClickListener
{
  final MimeBexSdkLoginActivity loginActivity;

  MimeBexSdkLoginActivity$1(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
  }

  public void onClick(View paramView)
  {
    this.loginActivity.back();
  }
}
