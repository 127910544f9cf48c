/*
 * When the popup closes, this resets the user-name list flag view to the downward flag drawable.
 * Both the view and the drawable are looked up by name through BaseUtils.getResId on each
 * dismissal.
 */
package com.mimebex.sdk.activity;

import android.widget.PopupWindow;

import com.mimebex.sdk.base.utils.BaseUtils;

class MimeBexSdkLoginActivity$10
  implements PopupWindow.OnDismissListener
{
  final MimeBexSdkLoginActivity loginActivity;

  MimeBexSdkLoginActivity$10(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
  }

  public void onDismiss()
  {
    this.loginActivity.findViewById(BaseUtils.getResId("id", "mimebex_login_login_view_usernames_flag")).setBackgroundResource(BaseUtils.getResId("drawable", "mimebex_common_flag_down"));
  }
}
