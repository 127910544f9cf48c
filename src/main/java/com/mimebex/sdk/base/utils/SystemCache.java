package com.mimebex.sdk.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.mimebex.sdk.MimeBexPlatformInterface;
import com.mimebex.sdk.base.entity.UserInfo;

public class SystemCache {
	/** The application context, set by the first MimeBexSdkBaseActivity. */
	public static Context context;
	/** The SDK's preferences: recentlyuserinfos, the stored accounts and the saved orders. */
	public static SharedPreferences preferences;
	/** The current user. */
	public static UserInfo userInfo;
	/** True when the player chose to leave after a failed auto-login; the game reads it under this name. */
	public static boolean gT;
	/** The floating menu's view. */
	public static View menuView;
	/** Handed in by the game. */
	public static MimeBexPlatformInterface mimeBexPlatformInterface;
}
