/*
 * Background task that works out a user type from stored data, runs an automatic login, and
 * reports to the activity only through myHandler. On success it sends empty message 0. Otherwise
 * it sends a message with what 200, where arg1 is 1 for server error -13 or -14, 0 for other
 * failures, or -1 for a thrown exception, and arg2 is the user type.
 */
package com.mimebex.sdk.activity;

import android.os.Message;
import android.text.TextUtils;

import com.mimebex.sdk.base.entity.MemberBaseInfo;
import com.mimebex.sdk.base.service.HttpService;
import com.mimebex.sdk.base.utils.AESUtils;
import com.mimebex.sdk.base.utils.BaseUtils;
import com.mimebex.sdk.base.utils.SystemCache;

import java.util.List;

class MimeBexSdkLoginActivity$2
  implements Runnable
{
  final MimeBexSdkLoginActivity loginActivity;

  MimeBexSdkLoginActivity$2(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
  }

  public void run()
  {
    Message localMessage = new Message();
    localMessage.what = 200;
    // A non-empty saved string takes precedence over stored accounts. Its field before the first
    // OASUSER separator is the type, so "2OASUSERname" gives 2.
    String savedInfos = SystemCache.preferences.getString("recentlyuserinfos", "");
    int userType;
    if (!TextUtils.isEmpty(savedInfos))
    {
      String[] arrayOfString = savedInfos.split("OASUSER");
      if (arrayOfString != null)
      {
        userType = 1;
        try
        {
          // If parseInt fails, userType keeps the 1 assigned just above.
          userType = Integer.parseInt(arrayOfString[0]);
        }
        catch (NumberFormatException localNumberFormatException)
        {
        }
      }
      else
      {
        userType = 1;
      }
    }
    else
    {
      // Without saved infos, type 2 needs a stored name and a password that AESUtils.decrypt turns into
      // a non-empty value; otherwise type 1.
      List<MemberBaseInfo> localList = BaseUtils.getStoredAccounts();
      if ((localList != null) && (localList.size() > 0) && (localList.get(0) != null))
      {
        String memberName = localList.get(0).memberName;
        String password = localList.get(0).password;
        if ((!TextUtils.isEmpty(memberName)) && (!TextUtils.isEmpty(password)))
        {
          if (TextUtils.isEmpty(AESUtils.decrypt(password)))
            userType = 1;
          else
            userType = 2;
        }
        else
        {
          userType = 1;
        }
      }
      else
      {
        userType = 1;
      }
    }
    try
    {
      // initRequest is called before autoLogin. Success is read afterwards from
      // SystemCache.userInfo, not from a return value.
      HttpService.initRequest();
      HttpService.autoLogin();
      if ((SystemCache.userInfo != null) && ("ok".equals(SystemCache.userInfo.status)))
      {
        this.loginActivity.myHandler.sendEmptyMessage(0);
      }
      else
      {
        if ((SystemCache.userInfo != null) && (("-13".equals(SystemCache.userInfo.error)) || ("-14".equals(SystemCache.userInfo.error))))
          localMessage.arg1 = 1;
        else
          localMessage.arg1 = 0;
        localMessage.arg2 = userType;
        this.loginActivity.myHandler.sendMessage(localMessage);
      }
    }
    catch (Exception localException)
    {
      // Any exception, including one from initRequest, becomes arg1 -1 while still carrying the
      // user type computed earlier.
      localMessage.arg1 = -1;
      localMessage.arg2 = userType;
      this.loginActivity.myHandler.sendMessage(localMessage);
    }
  }
}
