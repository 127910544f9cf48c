/*
 * Passes each click, with the clicked view, to buttonOnClick, so one activity method serves this
 * button along with others.
 */
package com.mimebex.sdk.activity;

import android.view.View;

class MimeBexSdkLoginActivity$18
  implements View.OnClickListener
{
  final MimeBexSdkLoginActivity loginActivity;

  MimeBexSdkLoginActivity$18(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
  }

  public void onClick(View paramView)
  {
    this.loginActivity.buttonOnClick(paramView);
  }
}
