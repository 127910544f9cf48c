/*
 * Covers the dialogs of MimeBexSdkLoginActivity: the notice after a failed automatic login, the
 * guest warning before a change of user, the terms page, the forgotten-password link and the bind
 * offer after a guest start. autoLoginFails writes a session string under "recentlyuserinfos" and
 * launches with no extra, so the screen tries that session. MimeBexServer refuses it with -3 when
 * a newer login replaced the token, or with -13 when the uid is unknown. Each test then clicks the
 * latest AlertDialog and checks where the flow went.
 */
package com.mimebex.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mimebex.sdk.R;
import com.mimebex.sdk.SdkTestCase;
import com.mimebex.sdk.base.entity.UserInfo;
import com.mimebex.sdk.base.service.HttpService;
import com.mimebex.sdk.base.utils.SystemCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginDialogsTest extends SdkTestCase {
	/** Starts the login screen on a saved session that the server refuses; the failure dialog is the latest. */
	private static MimeBexSdkLoginActivity autoLoginFails(String session) throws Exception {
		// Needs SystemCache.preferences set beforehand, by readyService or registered(); otherwise
		// this line throws NullPointerException.
		SystemCache.preferences.edit().putString("recentlyuserinfos", session).commit();
		// With no cached user, the screen has to try the saved session.
		SystemCache.userInfo = null;
		MimeBexSdkLoginActivity activity = launch(MimeBexSdkLoginActivity.class, new Intent());
		idleUntil(() -> activity.waitDialog == null);
		return activity;
	}

	@Test
	public void aStaleAccountSessionFailsToTheSelector() throws Exception {
		String name = LoginActivityTest.registered();
		String session = SystemCache.preferences.getString("recentlyuserinfos", "");
		// registered() saved a session; a second password login gives the account a new token on
		// MimeBexServer, so the saved session is stale and gets -3.
		HttpService.login(2, "mimebex", name, "secret", name);
		MimeBexSdkLoginActivity activity = autoLoginFails(session);
		// Confirming the failure notice is expected to lead to the style selector with the screen
		// still open.
		click(ShadowAlertDialog.getLatestAlertDialog(), "mimebex_notice_sure");
		assertTrue(LoginActivityTest.shown(activity, "mimebex_login_style_selector"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void theLeaveLinkSetsGTAndCloses() throws Exception {
		readyService();
		// A session MimeBexServer has never issued, so the automatic login fails without any
		// account being registered first.
		MimeBexSdkLoginActivity activity = autoLoginFails("2OASUSER999OASUSERnoneOASUSERmimebexOASUSERnobody");
		click(ShadowAlertDialog.getLatestAlertDialog(), "mimebex_notice_link");
		assertTrue(SystemCache.gT);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void changeUserWarnsAGuestFirst() {
		SystemCache.userInfo = new UserInfo();
		SystemCache.userInfo.type = 1;
		// A cached guest (type 1) with uitype "4" is expected to see a warning first; the login
		// type choices appear only after the warning is confirmed.
		MimeBexSdkLoginActivity activity = launch(MimeBexSdkLoginActivity.class, new Intent().putExtra("uitype", "4"));
		assertFalse(LoginActivityTest.shown(activity, "mimebex_login_style_selector_type"));
		click(ShadowAlertDialog.getLatestAlertDialog(), "mimebex_notice_sure");
		assertTrue(LoginActivityTest.shown(activity, "mimebex_login_style_selector_type"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void theTermsDialogLoadsTheTermsPage() {
		MimeBexSdkLoginActivity activity = LoginActivityTest.selector();
		click(activity, "mimebex_login_style_selector_register");
		click(activity, "mimebex_login_register_view_rule");
		// The terms dialog's view is a LinearLayout whose second child is the WebView; its last
		// loaded address must be MimeBexServer's terms page on the test port.
		WebView webView = (WebView) ((LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(1);
		assertEquals("http://127.0.0.1:18080/terms", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void forgottenPasswordOpensWebType2() {
		MimeBexSdkLoginActivity activity = LoginActivityTest.selector();
		click(activity, "mimebex_login_style_selector_account");
		click(activity, "mimebex_login_login_view_forgetpw");
		// The forgotten-password link is expected to start an activity with type extra 2.
		assertEquals(2, nextStarted(activity).getIntExtra("type", 0));
	}

	@Test
	public void theBindNoticeLeadsToABoundAccount() throws Exception {
		MimeBexSdkLoginActivity activity = launch(MimeBexSdkLoginActivity.class, new Intent());
		idleUntil(() -> !game.isEmpty());
		// The guest start is followed by a bind offer; confirming it must start the bind screen
		// with isVisibility false and finish the login screen.
		click(ShadowAlertDialog.getLatestAlertDialog(), "mimebex_notice_sure");
		Intent intent = nextStarted(activity);
		assertFalse(intent.getBooleanExtra("isVisibility", true));
		assertTrue(activity.isFinishing());
		// Robolectric only records started intents, so the bind screen is launched by hand from
		// the recorded one.
		MimeBexSdkBindActivity bind = launch(MimeBexSdkBindActivity.class, intent);
		String name = unique("bound");
		((EditText) bind.findViewById(R.id.mimebex_bind_username)).setText(name);
		((EditText) bind.findViewById(R.id.mimebex_bind_password)).setText("secret");
		click(bind, "mimebex_bind_submit");
		// MimeBexServer's bind keeps the guest's uid but sets type 2 and the new name, which the
		// assertions below check.
		idleUntil(() -> bind.isFinishing());
		assertEquals(2, SystemCache.userInfo.type);
		assertEquals(name, SystemCache.userInfo.username);
	}
}
