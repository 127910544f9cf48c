/*
 * Signs in through the Facebook and Google buttons of the login selector. signIn opens the
 * selector, clicks a button and waits until the game has one more callback than before. The tests
 * set the current Facebook token and profile before clicking, or add a device account to
 * AccountManager for Google. The GoogleApiClient used here connects to the first such account and
 * fails with SIGN_IN_REQUIRED when there is none.
 */
package com.mimebex.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.mimebex.sdk.SdkTestCase;
import com.mimebex.sdk.base.utils.SystemCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends SdkTestCase {
	private MimeBexSdkLoginActivity signIn(String button) throws Exception {
		MimeBexSdkLoginActivity activity = LoginActivityTest.selector();
		// Counting from the current size rather than zero lets a second signIn in the same test
		// wait for its own callback.
		final int told = game.size();
		click(activity, button);
		idleUntil(() -> game.size() > told);
		return activity;
	}

	@Test
	public void facebookLogsInTheSameAccountAgain() throws Exception {
		AccessToken.setCurrentAccessToken(new AccessToken(unique("fb")));
		Profile.setCurrentProfile(new Profile("Ann"));
		assertTrue(signIn("mimebex_login_style_selector_facebook").isFinishing());
		assertEquals("facebook", SystemCache.userInfo.platform);
		String uid = SystemCache.userInfo.uid;
		signIn("mimebex_login_style_selector_facebook");
		// The second sign-in with the same token is expected to reach the same server account, so
		// the uid is unchanged and the game has been told twice.
		assertEquals(uid, SystemCache.userInfo.uid);
		assertEquals(2, game.size());
	}

	@Test
	public void googleLogsInTheDeviceAccount() throws Exception {
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ann@example.com", "com.google"));
		MimeBexSdkLoginActivity activity = signIn("mimebex_login_style_selector_google");
		assertEquals("google", SystemCache.userInfo.platform);
		assertEquals("ann@example.com", SystemCache.userInfo.username);
		assertTrue(activity.isFinishing());
		// The clearDefaultAccountAndReconnect used here leaves the client disconnected, which this
		// assertion relies on.
		assertFalse("default account cleared after the login", activity.mGoogleApiClient.isConnected());
	}

	@Test
	public void googleWithoutAnAccountShowsTheError() {
		MimeBexSdkLoginActivity activity = LoginActivityTest.selector();
		// With no Google account, connect reports a failure; the screen must toast, stay open and
		// send no callback to the game.
		click(activity, "mimebex_login_style_selector_google");
		assertEquals("Sign-in failed.", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertTrue(game.isEmpty());
	}
}
