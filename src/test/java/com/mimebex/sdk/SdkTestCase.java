/*
 * Gives the SDK's Robolectric tests one shared setup. Before each test it starts MimeBexServer if
 * no test has yet, and clears the static SystemCache and Facebook state that an earlier test may
 * have left. It also installs a platform interface that writes every game callback into the game
 * list. Subclasses open screens with launch and drive them with click. They wait for background
 * answers with idleUntil, which pumps the main looper so that posted results reach the UI.
 */
package com.mimebex.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.mimebex.sdk.base.entity.UserInfo;
import com.mimebex.sdk.base.service.HttpService;
import com.mimebex.sdk.base.utils.BaseUtils;
import com.mimebex.sdk.base.utils.SystemCache;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.MimeBexServer;

/** Starts the account server stand-in once on the default port and resets what the SDK keeps. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {
	/**
	 * Static, so the server is started only by the first test that finds it null and is then
	 * reused; its accounts and orders pile up over the run, which is why tests build names with
	 * unique.
	 */
	protected static MimeBexServer server;
	/** What the game was told: "login uid" and "pay orderId code". */
	protected final List<String> game = new ArrayList<String>();

	@Before
	public void resetSdk() throws Exception {
		if (server == null) {
			server = MimeBexServer.start(18080);
		}
		// Context, preferences, user and the gT flag are statics that a previous test may have
		// set, so each test starts with them empty.
		SystemCache.context = null;
		SystemCache.preferences = null;
		SystemCache.userInfo = null;
		SystemCache.gT = false;
		AccessToken.setCurrentAccessToken(null);
		Profile.setCurrentProfile(null);
		// A new anonymous interface is made for each test and captures that test's own list, so
		// the assertions see only this test's callbacks.
		SystemCache.mimeBexPlatformInterface = new MimeBexPlatformInterface() {
			public void reloadGame(UserInfo userInfo) {
				game.add("login " + userInfo.uid);
			}

			public void paymentCallback(String orderId, int code, String msg) {
				game.add("pay " + orderId + " " + code);
			}
		};
	}

	/** Readies SystemCache as the first SDK screen would, for calls made before any screen. */
	protected static void readyService() {
		SystemCache.context = RuntimeEnvironment.getApplication();
		// Mode 0 is Context.MODE_PRIVATE.
		SystemCache.preferences = SystemCache.context.getSharedPreferences("mimebex_sdk", 0);
		HttpService.initRequest();
	}

	protected static String unique(String prefix) {
		// nanoTime keeps names distinct across tests against the long-lived server; for example
		// unique("user") gives "user" followed by the current nanosecond count.
		return prefix + System.nanoTime();
	}

	protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
		// setClass points the intent at the activity under test, and setup drives it through
		// create, start and resume, so its views exist when get returns.
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	protected static void idleUntil(Callable<Boolean> condition) throws Exception {
		// At most 200 rounds of idle plus a 50 ms sleep, about ten seconds in all; if the
		// condition never holds, the loop simply ends and the caller's own assertions fail.
		for (int i = 0; i < 200 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// A last idle runs work posted just as the condition turned true, and also runs when the
		// condition held from the start.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void click(Activity activity, String id) {
		// Views are found by resource name through BaseUtils.getResId; unlike the Dialog overload
		// this one does not idle, so callers that need the answer follow it with idleUntil.
		activity.findViewById(BaseUtils.getResId("id", id)).performClick();
	}

	protected static void click(Dialog dialog, String id) {
		dialog.findViewById(BaseUtils.getResId("id", id)).performClick();
		// Idling runs whatever the click posted to the main looper before the test checks the
		// outcome.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static Intent nextStarted(Activity activity) {
		// Takes the next intent that Robolectric recorded, so successive calls return successive
		// started activities, or null when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}
}
