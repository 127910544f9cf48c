/*
 * Drives MimeBexSdkLoginActivity through its login paths against MimeBexServer. It covers a first
 * start with nothing stored, account login and registration from the selector opened with uitype
 * "0", the stored-account popup, the clear buttons and back navigation. The static helpers
 * selector, shown, registered, logIn and register are reused by LoginDialogsTest and SignInTest.
 * logIn and register type straight into the activity's fields and then wait until its waitDialog
 * is null, which the tests take as the sign that the server's answer was handled.
 */
package com.mimebex.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mimebex.sdk.SdkTestCase;
import com.mimebex.sdk.base.service.HttpService;
import com.mimebex.sdk.base.utils.BaseUtils;
import com.mimebex.sdk.base.utils.SystemCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends SdkTestCase {
	static MimeBexSdkLoginActivity selector() {
		// The tests use uitype "0" to get the login style selector; with no extra the screen
		// attempts an automatic login instead, as firstStartMakesAGuestAndTellsTheGame shows.
		return launch(MimeBexSdkLoginActivity.class, new Intent().putExtra("uitype", "0"));
	}

	static boolean shown(Activity activity, String id) {
		// Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
		return activity.findViewById(BaseUtils.getResId("id", id)).getVisibility() == View.VISIBLE;
	}

	/** An account registered before the screen opens, with password "secret". */
	static String registered() throws Exception {
		// No screen has set up SystemCache yet, so readyService does it before HttpService is
		// called directly.
		readyService();
		String name = unique("user");
		HttpService.register(name, "secret");
		// userInfo is reset after registering, so later assertions on SystemCache.userInfo see
		// only what the screen under test sets.
		SystemCache.userInfo = null;
		return name;
	}

	/** Fills the account login view and submits it; waits for the answer. */
	static void logIn(MimeBexSdkLoginActivity activity, String name, String password) throws Exception {
		click(activity, "mimebex_login_style_selector_account");
		activity.et_login_u.setText(name);
		activity.et_login_p.setText(password);
		click(activity, "mimebex_login_login_view_submit");
		// Waiting for waitDialog to become null means the assertions that follow see the state
		// after the answer; idleUntil's ten-second limit bounds a request that never returns.
		idleUntil(() -> activity.waitDialog == null);
	}

	/** Fills the register view and submits it; waits for the answer. */
	static void register(MimeBexSdkLoginActivity activity, String name) throws Exception {
		click(activity, "mimebex_login_style_selector_register");
		assertTrue(shown(activity, "mimebex_login_register_view"));
		activity.et_regist_u.setText(name);
		activity.et_regist_p.setText("secret");
		click(activity, "mimebex_login_register_view_submit");
		idleUntil(() -> activity.waitDialog == null);
	}

	@Test
	public void firstStartMakesAGuestAndTellsTheGame() throws Exception {
		// With no extra and no saved session, the screen is expected to make a guest (type 1 on
		// MimeBexServer), tell the game and finish with RESULT_OK.
		MimeBexSdkLoginActivity activity = launch(MimeBexSdkLoginActivity.class, new Intent());
		idleUntil(() -> !game.isEmpty());
		assertEquals(1, SystemCache.userInfo.type);
		assertEquals("login " + SystemCache.userInfo.uid, game.get(0));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void anAccountLogsIn() throws Exception {
		String name = registered();
		MimeBexSdkLoginActivity activity = selector();
		assertTrue(shown(activity, "mimebex_login_style_selector"));
		logIn(activity, name, "secret");
		assertEquals(name, SystemCache.userInfo.username);
		// Exactly one reloadGame call is expected for one login.
		assertEquals(1, game.size());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aWrongPasswordStaysWithAToast() throws Exception {
		MimeBexSdkLoginActivity activity = selector();
		// registered() runs after the screen opened and only creates the account; MimeBexServer
		// answers -4 to the wrong password, the toast must carry that code, and nothing reaches
		// the game.
		logIn(activity, registered(), "bad");
		assertTrue(ShadowToast.getTextOfLatestToast().contains("-4"));
		assertFalse(activity.isFinishing());
		assertTrue(game.isEmpty());
	}

	@Test
	public void aNewAccountRegistersAndIsOfferedItsProfile() throws Exception {
		MimeBexSdkLoginActivity activity = selector();
		register(activity, unique("new"));
		// Type 2 is what MimeBexServer gives a registered MimeBex account.
		assertEquals(2, SystemCache.userInfo.type);
		assertEquals(1, game.size());
		// Confirming the notice shown after registration is expected to start
		// MimeBexSdkWebActivity with type 1 and finish the login screen.
		click(ShadowAlertDialog.getLatestAlertDialog(), "mimebex_notice_sure");
		Intent web = nextStarted(activity);
		assertEquals(MimeBexSdkWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(1, web.getIntExtra("type", 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aTakenNameIsRefused() throws Exception {
		MimeBexSdkLoginActivity activity = selector();
		// The name comes from registered(), so MimeBexServer refuses it with -6 (name taken) and
		// the screen stays open.
		register(activity, registered());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("-6"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aStoredAccountFillsTheFieldsFromThePopup() throws Exception {
		String name = registered();
		MimeBexSdkLoginActivity activity = selector();
		click(activity, "mimebex_login_style_selector_account");
		// The flag button opens pupWindow; item 0 is expected to be the account registered() just
		// created, and choosing it fills both fields and closes the popup.
		click(activity, "mimebex_login_login_view_usernames_flag");
		assertTrue(activity.pupWindow.isShowing());
		((ListView) activity.pupWindow.getContentView()).performItemClick(null, 0, 0);
		assertEquals(name, activity.et_login_u.getText().toString());
		assertEquals("secret", activity.et_login_p.getText().toString());
		assertFalse(activity.pupWindow.isShowing());
	}

	@Test
	public void aClearButtonEmptiesItsField() {
		MimeBexSdkLoginActivity activity = selector();
		click(activity, "mimebex_login_style_selector_account");
		activity.et_login_p.setText("typed");
		// Typing shows the field's clear button; clearing empties the text and hides the button as
		// GONE, not INVISIBLE.
		assertEquals(View.VISIBLE, activity.tv_login_clean_p.getVisibility());
		activity.tv_login_clean_p.performClick();
		assertEquals("", activity.et_login_p.getText().toString());
		assertEquals(View.GONE, activity.tv_login_clean_p.getVisibility());
	}

	@Test
	public void backGoesToTheSelectorThenCancels() {
		MimeBexSdkLoginActivity activity = selector();
		click(activity, "mimebex_login_style_selector_account");
		// The first back returns from the account view to the selector; the second, from the
		// selector, finishes with result code 2, which this test treats as a cancel.
		click(activity, "mimebex_head_back");
		assertTrue(shown(activity, "mimebex_login_style_selector"));
		assertFalse(activity.isFinishing());
		click(activity, "mimebex_head_back");
		assertEquals(2, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}
}
