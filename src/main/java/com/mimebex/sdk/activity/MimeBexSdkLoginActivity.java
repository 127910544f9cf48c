/*
 * Runs the SDK login screen, which has three panes (a style selector, account login and register)
 * plus an auto-login mode with no pane of its own. showViewByUIType chooses the mode from the
 * "uitype" extra, and back() walks from a form back to the selector. Network calls run on worker
 * threads, and GoogleApiClient callbacks drive Google sign-in. MyHandler turns message codes into
 * UI outcomes on the main thread: it closes the wait dialog and reads the SystemCache.userInfo
 * that HttpService filled in. On an "ok" status it calls the game's reloadGame, sets RESULT_OK,
 * and then shows a profile or bind notice or finishes.
 */
package com.mimebex.sdk.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.webkit.WebView;

import com.facebook.AccessToken;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.mimebex.sdk.base.entity.MemberBaseInfo;
import com.mimebex.sdk.base.service.HttpService;
import com.mimebex.sdk.base.utils.AESUtils;
import com.mimebex.sdk.base.utils.BaseUtils;
import com.mimebex.sdk.base.utils.SystemCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Extra "uitype": "4" opens change-user; none runs auto-login. Result RESULT_OK after a login, 2 when cancelled.
 */
public class MimeBexSdkLoginActivity extends MimeBexSdkBaseActivity
		implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	static final String TAG = "MimeBexSdkLoginActivity";

	/**
	 * The handler keeps only a weak reference to this activity, so a queued message cannot hold on
	 * to a destroyed screen.
	 */
	MyHandler myHandler;
	String username;
	String password;
	/**
	 * This list is a snapshot taken once in onCreate, so accounts stored later by HttpService do
	 * not show up until the screen is created again.
	 */
	List<MemberBaseInfo> listUsersLogined;
	/**
	 * This is only set by popUserListWindow, so showUserInfo, which dismisses it, must come after
	 * the popup has been shown.
	 */
	PopupWindow pupWindow;
	int changUserCheckType;
	boolean isCloseRulePage;
	boolean showAutoLoginExceptionHandlerFlag;
	EditText et_login_u, et_login_p, et_regist_u, et_regist_p;
	View tv_login_clean_u, tv_login_clean_p, tv_regist_clean_u, tv_regist_clean_p;
	GoogleApiClient mGoogleApiClient;
	/** 0 selector, 1 account login view, 2 register view. */
	private int uiType;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(BaseUtils.getResId("layout", "mimebex_login"));
		myHandler = new MyHandler(this);
		listUsersLogined = BaseUtils.getStoredAccounts();
		// The client is built here but only connected when the Google button is pressed; onDestroy
		// disconnects it.
		mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();

		view("mimebex_head_back").setOnClickListener(new MimeBexSdkLoginActivity$1(this));
		view("mimebex_login_style_selector_facebook").setOnClickListener(new MimeBexSdkLoginActivity$18(this));
		view("mimebex_login_style_selector_register").setOnClickListener(new MimeBexSdkLoginActivity$19(this));

		et_login_u = (EditText) view("mimebex_login_login_view_usernames");
		et_login_p = (EditText) view("mimebex_login_login_view_password");
		tv_login_clean_u = view("mimebex_login_login_view_usernames_clean_img");
		tv_login_clean_p = view("mimebex_login_login_view_password_clean_img");
		view("mimebex_login_login_view_submit").setOnClickListener(new MimeBexSdkLoginActivity$26(this));
		view("mimebex_login_login_view_usernames_flag").setOnClickListener(new MimeBexSdkLoginActivity$7(this));
		et_login_u.setOnFocusChangeListener(new MimeBexSdkLoginActivity$8(this));
		et_login_p.setOnFocusChangeListener(new MimeBexSdkLoginActivity$9(this));
		et_login_u.addTextChangedListener(new MimeBexSdkLoginActivity$27(this));
		tv_login_clean_u.setOnClickListener(new MimeBexSdkLoginActivity$28(this));
		et_login_p.addTextChangedListener(new MimeBexSdkLoginActivity$29(this));
		tv_login_clean_p.setOnClickListener(new MimeBexSdkLoginActivity$30(this));
		view("mimebex_login_login_view_forgetpw").setOnClickListener(new MimeBexSdkLoginActivity$31(this));

		et_regist_u = (EditText) view("mimebex_login_register_view_username");
		et_regist_p = (EditText) view("mimebex_login_register_view_password");
		tv_regist_clean_u = view("mimebex_login_register_view_username_clean_img");
		tv_regist_clean_p = view("mimebex_login_register_view_password_clean_img");
		view("mimebex_login_register_view_submit").setOnClickListener(new MimeBexSdkLoginActivity$20(this));
		et_regist_u.addTextChangedListener(new MimeBexSdkLoginActivity$21(this));
		tv_regist_clean_u.setOnClickListener(new MimeBexSdkLoginActivity$22(this));
		et_regist_p.addTextChangedListener(new MimeBexSdkLoginActivity$23(this));
		tv_regist_clean_p.setOnClickListener(new MimeBexSdkLoginActivity$24(this));
		view("mimebex_login_register_view_rule").setOnClickListener(new MimeBexSdkLoginActivity$25(this));

		final String uitype = getIntent().getStringExtra("uitype");
		// A missing extra becomes -1, which starts auto-login. A value that is not numeric makes
		// parseInt throw.
		showViewByUIType(uitype == null ? -1 : Integer.parseInt(uitype));
	}

	@Override
	protected void onDestroy() {
		// The client is disconnected before the activity is torn down, so no callbacks reach a
		// dead screen.
		mGoogleApiClient.disconnect();
		super.onDestroy();
	}

	private View view(final String id) {
		return findViewById(BaseUtils.getResId("id", id));
	}

	private void toast(final String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/** -1 auto-login, 0 selector, 1 account login view, 2 register view, 4 change user. */
	void showViewByUIType(int type) {
		// Auto-login starts its worker thread and returns before any pane is switched, so uiType
		// keeps its default of 0.
		if (type == -1) {
			setWaitScreen(true);
			new Thread(new MimeBexSdkLoginActivity$2(this)).start();
			return;
		}
		// Change-user mode reuses the selector pane; the warning below is skipped when no one is
		// logged in or the user is type 2.
		if (type == 4) {
			type = 0;
			// A guest or platform user is warned first; the choices stay hidden until $12 reveals them.
			if (SystemCache.userInfo != null && SystemCache.userInfo.type != 2) {
				view("mimebex_login_style_selector_notice_layout").setVisibility(View.GONE);
				view("mimebex_login_style_selector_type").setVisibility(View.GONE);
				final AlertDialog dialog = new AlertDialog.Builder(this).create();
				showNotice(dialog, "mimebex_notice_change_user", null, new MimeBexSdkLoginActivity$12(this, dialog),
						new MimeBexSdkLoginActivity$13(this, dialog), null, new MimeBexSdkLoginActivity$14(this));
			}
		}
		uiType = type;
		// Exactly one pane is visible for 0, 1 or 2; any other value, such as 3, hides all three
		// and leaves uiType at that value.
		view("mimebex_login_style_selector").setVisibility(type == 0 ? View.VISIBLE : View.GONE);
		view("mimebex_login_login_view").setVisibility(type == 1 ? View.VISIBLE : View.GONE);
		view("mimebex_login_register_view").setVisibility(type == 2 ? View.VISIBLE : View.GONE);
	}

	/** Fills the notice dialog layout: content, sure button, cancel button (hidden when null) and link text. */
	private void showNotice(final AlertDialog dialog, final String content, final String link, final View.OnClickListener sure,
			final View.OnClickListener cancel, final View.OnClickListener onLink, final DialogInterface.OnDismissListener dismiss) {
		// The layout is inflated without a parent, because the dialog takes it through setView.
		final View layout = getLayoutInflater().inflate(BaseUtils.getResId("layout", "mimebex_notice_dialog"), null);
		((TextView) layout.findViewById(BaseUtils.getResId("id", "mimebex_notice_content"))).setText(BaseUtils.getResId("string", content));
		layout.findViewById(BaseUtils.getResId("id", "mimebex_notice_sure")).setOnClickListener(sure);
		final View cancelButton = layout.findViewById(BaseUtils.getResId("id", "mimebex_notice_cancel"));
		cancelButton.setOnClickListener(cancel);
		// A null cancel listener hides the cancel button, so the dialog then offers only the sure
		// button and the link.
		cancelButton.setVisibility(cancel == null ? View.GONE : View.VISIBLE);
		final TextView linkText = layout.findViewById(BaseUtils.getResId("id", "mimebex_notice_link"));
		// The link is a string resource name that is resolved through string(); null leaves the
		// link text empty.
		linkText.setText(link == null ? "" : string(link));
		linkText.setOnClickListener(onLink);
		dialog.setView(layout);
		// The dialog is not cancelable, so only its own controls can close it, and the dismiss
		// listener runs however it closes.
		dialog.setCancelable(false);
		dialog.setOnDismissListener(dismiss);
		dialog.show();
	}

	/** Login or register view back to the selector; from the selector, cancel and close. */
	void back() {
		// From the login or register pane, back returns to the selector. From the selector, or
		// from any other uiType, back cancels and closes; for example, change-user mode (4 becomes
		// 0) closes.
		if (uiType == 1 || uiType == 2) {
			showViewByUIType(0);
			return;
		}
		setCancelResult(this);
		finish();
	}

	static void setCancelResult(final MimeBexSdkLoginActivity activity) {
		// Result 2 is the cancel code that the class comment documents, as opposed to RESULT_OK
		// after a login.
		activity.setResult(2);
	}

	public void buttonOnClick(final View v) {
		// Each id is resolved by name on every click and compared in order, and the first match
		// wins.
		final int id = v.getId();
		if (id == BaseUtils.getResId("id", "mimebex_login_style_selector_account")) {
			showViewByUIType(1);
		} else if (id == BaseUtils.getResId("id", "mimebex_login_style_selector_register")) {
			showViewByUIType(2);
		} else if (id == BaseUtils.getResId("id", "mimebex_login_style_selector_facebook")) {
			// Facebook login needs an existing access token; without one, a toast appears and no
			// wait dialog opens.
			if (AccessToken.getCurrentAccessToken() == null) {
				toast(string("mimebex_error_signin"));
				return;
			}
			setWaitScreen(true);
			new Thread(new MimeBexSdkLoginActivity$3(this)).start();
		} else if (id == BaseUtils.getResId("id", "mimebex_login_style_selector_google")) {
			setWaitScreen(true);
			// The outcome arrives later through onConnected or onConnectionFailed, and both paths
			// close the wait dialog.
			mGoogleApiClient.connect();
		} else if (id == BaseUtils.getResId("id", "mimebex_login_login_view_submit")) {
			// The typed values are copied into fields before the thread starts, so the worker
			// reads these fields and not the EditTexts.
			username = et_login_u.getText().toString();
			password = et_login_p.getText().toString();
			setWaitScreen(true);
			new Thread(new MimeBexSdkLoginActivity$5(this)).start();
		} else if (id == BaseUtils.getResId("id", "mimebex_login_register_view_submit")) {
			username = et_regist_u.getText().toString();
			password = et_regist_p.getText().toString();
			setWaitScreen(true);
			new Thread(new MimeBexSdkLoginActivity$6(this)).start();
		}
	}

	public void onClickForgetpw(final View v) {
		// Type 2 makes MimeBexSdkWebActivity load the forgotten-password page.
		startActivity(new Intent(this, MimeBexSdkWebActivity.class).putExtra("type", 2));
	}

	/** The stored accounts under the username field; a row fills both fields. */
	void popUserListWindow() {
		// Names appear in stored order, which is most recent first, and duplicates show as
		// separate rows.
		final List<String> names = new ArrayList<String>();
		for (final MemberBaseInfo info : listUsersLogined) {
			names.add(info.memberName);
		}
		final ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(new MimeBexSdkLoginActivity$11(this));
		// The popup is as wide as the username field and is focusable, so a touch outside it
		// dismisses it.
		pupWindow = new PopupWindow(listView, et_login_u.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
		pupWindow.setOnDismissListener(new MimeBexSdkLoginActivity$10(this));
		// The flag shows its up-arrow image while the list is open.
		view("mimebex_login_login_view_usernames_flag").setBackgroundResource(BaseUtils.getResId("drawable", "mimebex_common_flag_up"));
		pupWindow.showAsDropDown(et_login_u);
	}

	void showUserInfo(final MemberBaseInfo info) {
		et_login_u.setText(info.memberName);
		// The stored password is decrypted for the field; if AESUtils.decrypt fails, it returns ""
		// and the field is left empty.
		et_login_p.setText(AESUtils.decrypt(info.password));
		pupWindow.dismiss();
	}

	/** The terms page of the server in a dialog. */
	void popUserRule() {
		// The flag is reset each time the terms dialog opens.
		isCloseRulePage = false;
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		final LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		final Button close = new Button(this);
		close.setText(BaseUtils.getResId("string", "mimebex_close"));
		close.setOnClickListener(new MimeBexSdkLoginActivity$16(this, dialog));
		layout.addView(close);
		final WebView webView = new WebView(this);
		webView.setWebViewClient(new MimeBexSdkLoginActivity$15(this));
		layout.addView(webView);
		// The server address is reloaded from resources before the terms URL is built from it.
		HttpService.initRequest();
		webView.loadUrl(HttpService.serverUrl + "terms");
		dialog.setView(layout);
		dialog.setOnDismissListener(new MimeBexSdkLoginActivity$17(this));
		dialog.show();
	}

	/** arg1: -1 thrown, 1 finish (-13), 0 other; arg2: the user type that auto-login tried. */
	void showAutoLoginExceptionHandler(final int exceptionType, final int userType) {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		// There is no cancel button, so the player picks between the sure button and the "leave"
		// link, and the dismiss listener receives both failure codes.
		showNotice(dialog, "mimebex_notice_autologin_failed", "mimebex_leave", new MimeBexSdkLoginActivity$32(this, dialog),
				null, new MimeBexSdkLoginActivity$33(this, dialog), new MimeBexSdkLoginActivity$34(this, exceptionType, userType));
	}

	@Override
	public void onConnected(final Bundle connectionHint) {
		// The person and the account name are read from the connected client here, before the
		// worker thread starts, and then handed to it with a fresh callback.
		final Person person = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
		final String email = Plus.AccountApi.getAccountName(mGoogleApiClient);
		new Thread(new MimeBexSdkLoginActivity$41(this, email, new MyGoogleLoginCallback(), person)).start();
	}

	@Override
	public void onConnectionFailed(final ConnectionResult result) {
		// No thread was started on this path, so the wait dialog must be closed here.
		setWaitScreen(false);
		toast(string("mimebex_error_signin"));
	}

	class MyGoogleLoginCallback {
		void success(final Person person, final String email, final String token) {
			// run() is called directly, so this login step runs on whichever thread calls success,
			// not on a new one.
			new MimeBexSdkLoginActivity$4(MimeBexSdkLoginActivity.this, email, token, person.getDisplayName()).run();
		}

		void exception(final Exception e) {
			BaseUtils.log(TAG, "Google sign-in failed: " + e);
			// Message 5 makes MyHandler show the network error toast.
			myHandler.sendEmptyMessage(5);
		}
	}

	static class MyHandler extends Handler {
		private final WeakReference<MimeBexSdkLoginActivity> mOuter;

		MyHandler(final MimeBexSdkLoginActivity activity) {
			mOuter = new WeakReference<MimeBexSdkLoginActivity>(activity);
		}

		@Override
		public void handleMessage(final Message msg) {
			final MimeBexSdkLoginActivity activity = mOuter.get();
			if (activity == null) {
				return;
			}
			// The wait dialog is closed for every message, including codes that the switch
			// ignores.
			activity.setWaitScreen(false);
			switch (msg.what) {
			// Codes 0 and 10 share the login handling; 10 adds the complete-profile notice
			// afterwards.
			case 0:
			case 10:
				// A status other than "ok" shows the server's error code and leaves the screen
				// open for another try.
				if (!"ok".equals(SystemCache.userInfo.status)) {
					activity.toast(activity.string("mimebex_error_code", SystemCache.userInfo.error));
					break;
				}
				// The game is reloaded and the result is set before any notice, so closing a
				// notice does not delay the login.
				SystemCache.mimeBexPlatformInterface.reloadGame(SystemCache.userInfo);
				activity.setResult(RESULT_OK);
				// After a Google login, the client's default account is cleared, but only while
				// the client is still connected.
				if ("google".equals(SystemCache.userInfo.platform) && activity.mGoogleApiClient.isConnected()) {
					activity.mGoogleApiClient.clearDefaultAccountAndReconnect().setResultCallback(new MimeBexSdkLoginActivity$MyHandler$1(this));
				}
				final AlertDialog dialog = new AlertDialog.Builder(activity).create();
				if (msg.what == 10) {
					activity.showNotice(dialog, "mimebex_notice_profile", "mimebex_later", new MimeBexSdkLoginActivity$38(activity, dialog),
							null, new MimeBexSdkLoginActivity$39(activity, dialog), new MimeBexSdkLoginActivity$40(activity));
				} else if (SystemCache.userInfo.type == 1) {
					activity.showNotice(dialog, "mimebex_notice_bind", "mimebex_later", new MimeBexSdkLoginActivity$35(activity, dialog),
							null, new MimeBexSdkLoginActivity$36(activity, dialog), new MimeBexSdkLoginActivity$37(activity));
				} else {
					activity.finish();
				}
				break;
			case 3:
				activity.toast(activity.string("mimebex_error_data"));
				break;
			case 5:
				activity.toast(activity.string("mimebex_error_network"));
				break;
			case 200:
				// arg1 and arg2 carry the failure kind and the user type, as
				// showAutoLoginExceptionHandler documents.
				activity.showAutoLoginExceptionHandler(msg.arg1, msg.arg2);
				break;
			default:
				break;
			}
		}
	}
}
