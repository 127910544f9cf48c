/*
 * Background task that logs in with the current Facebook access token and profile name, then
 * reports through myHandler. It sends 0 on success, 5 on MimeBexSdkException, and 3 on
 * MimeBexSdkDataErrorException.
 */
package com.mimebex.sdk.activity;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.mimebex.sdk.base.Exception.MimeBexSdkDataErrorException;
import com.mimebex.sdk.base.Exception.MimeBexSdkException;
import com.mimebex.sdk.base.service.HttpService;

class MimeBexSdkLoginActivity$3
  implements Runnable
{
  final MimeBexSdkLoginActivity loginActivity;

  MimeBexSdkLoginActivity$3(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
  }

  public void run()
  {
    try
    {
      // When no profile is available, an empty name is sent instead of failing the login.
      Profile localProfile = Profile.getCurrentProfile();
      // initRequest is called before login inside the same try. A MimeBexSdkException or
      // MimeBexSdkDataErrorException from it therefore sends the same message as one from login.
      HttpService.initRequest();
      HttpService.login(3, "facebook", "facebook", AccessToken.getCurrentAccessToken().getToken(), localProfile != null ? localProfile.getName() : "");
      this.loginActivity.myHandler.sendEmptyMessage(0);
      return;
    }
    catch (MimeBexSdkException localMimeBexSdkException)
    {
      this.loginActivity.myHandler.sendEmptyMessage(5);
      return;
    }
    catch (MimeBexSdkDataErrorException localMimeBexSdkDataErrorException)
    {
    }
    // Reached only when MimeBexSdkDataErrorException was caught.
    this.loginActivity.myHandler.sendEmptyMessage(3);
  }
}
