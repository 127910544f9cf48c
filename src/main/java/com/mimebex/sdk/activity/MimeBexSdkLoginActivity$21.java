/*
 * Watches the registration user-name field. While it has text, its clear control is shown with the
 * blue clean drawable. When the field is emptied the control becomes INVISIBLE, which still keeps
 * its layout space.
 */
package com.mimebex.sdk.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.mimebex.sdk.base.utils.BaseUtils;

class MimeBexSdkLoginActivity$21
  implements TextWatcher
{
  final MimeBexSdkLoginActivity loginActivity;

  MimeBexSdkLoginActivity$21(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
  }

  public void afterTextChanged(Editable paramEditable)
  {
    if (paramEditable.length() > 0)
    {
      this.loginActivity.tv_regist_clean_u.setVisibility(View.VISIBLE);
      // This runs on every edit while text is present, so the drawable is applied again on each
      // keystroke, not only on the first.
      this.loginActivity.findViewById(BaseUtils.getResId("id", "mimebex_login_register_view_username_clean_img")).setBackgroundResource(BaseUtils.getResId("drawable", "mimebex_common_input_bg_clean_blue"));
      return;
    }
    this.loginActivity.tv_regist_clean_u.setVisibility(View.INVISIBLE);
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
