package com.mimebex.sdk.activity;

import android.content.DialogInterface;

import com.mimebex.sdk.base.utils.SystemCache;

/**
 * When the dialog closes, this chooses between ending the activity and showing a login view. The
 * choice uses the activity flag plus exceptionType and userType, fixed at construction.
 */
class MimeBexSdkLoginActivity$34
  implements DialogInterface.OnDismissListener
{
  final MimeBexSdkLoginActivity loginActivity;
  private final int exceptionType;
  private final int userType;

  MimeBexSdkLoginActivity$34(MimeBexSdkLoginActivity paramMimeBexSdkLoginActivity, int exceptionType, int userType)
  {
    this.loginActivity = paramMimeBexSdkLoginActivity;
    this.exceptionType = exceptionType;
    this.userType = userType;
  }

  public void onDismiss(DialogInterface paramDialogInterface)
  {
    // The flag is checked first and reset to false so a later dismissal does not reuse it. When it
    // is set, the wait screen is hidden, SystemCache.gT is set, and the activity finishes.
    if (this.loginActivity.showAutoLoginExceptionHandlerFlag)
    {
      this.loginActivity.showAutoLoginExceptionHandlerFlag = false;
      this.loginActivity.setWaitScreen(false);
      SystemCache.gT = true;
      this.loginActivity.finish();
      return;
    }
    // exceptionType 1 ends the activity the same way, without touching the flag.
    if (this.exceptionType == 1)
    {
      this.loginActivity.setWaitScreen(false);
      SystemCache.gT = true;
      this.loginActivity.finish();
      return;
    }
    // Otherwise, exceptionType -1 or userType 1 leads to UI type -1, and anything else leads to 0.
    // For example, exceptionType 0 with userType 2 shows UI type 0.
    if ((this.exceptionType == -1) || (this.userType == 1))
    {
      this.loginActivity.showViewByUIType(-1);
      return;
    }
    this.loginActivity.showViewByUIType(0);
  }
}
