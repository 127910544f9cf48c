/*
 * Empties the login password field. Any watcher on it, such as $29, then sets the clear control to
 * GONE.
 */
package com.mimebex.sdk.activity;

import android.view.View;

class MimeBexSdkLoginActivity$30
  implements View.OnClickListener
{
  final MimeBexSdkLoginActivity loginActivity;

  MimeBexSdkLoginActivity$30(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
  }

  public void onClick(View paramView)
  {
    this.loginActivity.et_login_p.setText("");
  }
}
