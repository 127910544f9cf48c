/*
 * Watches the login user-name field. While it has text, its clear control is shown with the blue
 * clean drawable. When the field is emptied the control becomes GONE, removing its layout space,
 * unlike the INVISIBLE used for the registration fields.
 */
package com.mimebex.sdk.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.mimebex.sdk.base.utils.BaseUtils;

class MimeBexSdkLoginActivity$27
  implements TextWatcher
{
  final MimeBexSdkLoginActivity loginActivity;

  MimeBexSdkLoginActivity$27(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
  }

  public void afterTextChanged(Editable paramEditable)
  {
    if (paramEditable.length() > 0)
    {
      this.loginActivity.tv_login_clean_u.setVisibility(View.VISIBLE);
      // This is applied again on every edit that leaves text, not only when the field first
      // becomes non-empty.
      this.loginActivity.findViewById(BaseUtils.getResId("id", "mimebex_login_login_view_usernames_clean_img")).setBackgroundResource(BaseUtils.getResId("drawable", "mimebex_common_input_bg_clean_blue"));
      return;
    }
    this.loginActivity.tv_login_clean_u.setVisibility(View.GONE);
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
