/*
 * Watches the login password field. While it has text, its clear control is shown with the blue
 * clean drawable. When the field is emptied the control becomes GONE, so it stops taking space in
 * the layout.
 */
package com.mimebex.sdk.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.mimebex.sdk.base.utils.BaseUtils;

class MimeBexSdkLoginActivity$29
  implements TextWatcher
{
  final MimeBexSdkLoginActivity loginActivity;

  MimeBexSdkLoginActivity$29(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
  }

  public void afterTextChanged(Editable paramEditable)
  {
    if (paramEditable.length() > 0)
    {
      this.loginActivity.tv_login_clean_p.setVisibility(View.VISIBLE);
      // This is repeated on every keystroke while the field holds text, because afterTextChanged
      // fires for each edit.
      this.loginActivity.findViewById(BaseUtils.getResId("id", "mimebex_login_login_view_password_clean_img")).setBackgroundResource(BaseUtils.getResId("drawable", "mimebex_common_input_bg_clean_blue"));
      return;
    }
    this.loginActivity.tv_login_clean_p.setVisibility(View.GONE);
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
