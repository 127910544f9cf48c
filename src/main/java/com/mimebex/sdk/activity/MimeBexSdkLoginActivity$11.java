/*
 * Takes the entry of listUsersLogined at the clicked position and passes it to showUserInfo, so
 * the rows shown must keep the list's order.
 */
package com.mimebex.sdk.activity;

import android.view.View;
import android.widget.AdapterView;

class MimeBexSdkLoginActivity$11
  implements AdapterView.OnItemClickListener
{
  final MimeBexSdkLoginActivity loginActivity;

  MimeBexSdkLoginActivity$11(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.loginActivity.showUserInfo(this.loginActivity.listUsersLogined.get(position));
  }
}
