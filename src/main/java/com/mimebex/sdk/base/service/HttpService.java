package com.mimebex.sdk.base.service;

import android.text.TextUtils;

import com.mimebex.sdk.base.Exception.MimeBexSdkDataErrorException;
import com.mimebex.sdk.base.Exception.MimeBexSdkException;
import com.mimebex.sdk.base.entity.MemberBaseInfo;
import com.mimebex.sdk.base.entity.UserInfo;
import com.mimebex.sdk.base.utils.AESUtils;
import com.mimebex.sdk.base.utils.BaseUtils;
import com.mimebex.sdk.base.utils.SystemCache;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Talks JSON over HTTP to the MimeBex account server. */
public class HttpService {
	/** The server address, from the string setting mimebex_server_url; ends with "/". */
	public static String serverUrl;

	/** Readies a request: reads the server address, which a game may override in its resources. */
	public static void initRequest() {
		// Needs SystemCache.context, which the first SDK screen sets.
		serverUrl = SystemCache.context.getString(BaseUtils.getResId("string", "mimebex_server_url"));
	}

	/** type 1 guest ("auto"), 2 MimeBex account, 3 platform token (facebook or google). */
	public static void login(final int type, final String platform, final String username, final String pwdOrToken, final String nickname)
			throws MimeBexSdkException, MimeBexSdkDataErrorException {
		// Only type 2 stores the account. A platform token never enters the account list.
		loggedIn(post("login", form("type", String.valueOf(type), "platform", platform, "username", username, "password", pwdOrToken, "nickname", nickname)),
				type == 2 ? username : null, pwdOrToken);
	}

	/** Auto-login: the saved session, else the most recent stored account, else a guest. */
	public static void autoLogin() throws MimeBexSdkException, MimeBexSdkDataErrorException {
		final String saved = SystemCache.preferences.getString("recentlyuserinfos", "");
		if (!TextUtils.isEmpty(saved)) {
			// The saved session has the form type, uid, token, platform, username, joined by
			// "OASUSER". Index 1 is uid and index 2 is token.
			final String[] fields = saved.split("OASUSER");
			loggedIn(post("autologin", form("uid", fields[1], "token", fields[2])), null, null);
			if (!"ok".equals(SystemCache.userInfo.status)) {
				// The session is spent: the next try falls to the stored account or a guest.
				SystemCache.preferences.edit().remove("recentlyuserinfos").commit();
			}
			// Returns after a failed session too. The fallback comes only on the next call.
			return;
		}
		final List<MemberBaseInfo> accounts = BaseUtils.getStoredAccounts();
		// Only the most recent account is tried. An undecryptable password counts as none and
		// falls to a guest login.
		final String password = accounts.isEmpty() ? "" : AESUtils.decrypt(accounts.get(0).password);
		if (!TextUtils.isEmpty(password)) {
			login(2, "mimebex", accounts.get(0).memberName, password, accounts.get(0).memberName);
		} else {
			login(1, "auto", "", "", "");
		}
	}

	/** Creates the account and logs it in. */
	public static void register(final String username, final String password) throws MimeBexSdkException, MimeBexSdkDataErrorException {
		loggedIn(post("register", form("username", username, "password", password)), username, password);
	}

	/** Binds the current guest to a new account; returns 0, or the server's error code. */
	public static int bind(final String username, final String password) throws MimeBexSdkException, MimeBexSdkDataErrorException {
		final JSONObject answer = post("bind", form("uid", SystemCache.userInfo.uid, "token", SystemCache.userInfo.token, "username", username, "password", password));
		// On failure SystemCache.userInfo is left as it was.
		if (!"ok".equals(answer.optString("status"))) {
			return answer.optInt("error");
		}
		loggedIn(answer, username, password);
		return 0;
	}

	/** Posts a paid order; returns 0 when the server accepted it. */
	public static int postPayOrder(final String params) throws MimeBexSdkException, MimeBexSdkDataErrorException {
		// post has already checked for "status", but only "error" is read. A missing error counts
		// as 0.
		return post("payorder", params).optInt("error");
	}

	/** Fills SystemCache.userInfo; on "ok" saves the session and, given an account, stores it first in the list. */
	private static void loggedIn(final JSONObject answer, final String account, final String password) {
		final UserInfo info = new UserInfo();
		info.status = answer.optString("status");
		info.error = answer.optString("error");
		info.uid = answer.optString("uid");
		info.token = answer.optString("token");
		info.type = answer.optInt("type");
		info.platform = answer.optString("platform");
		info.username = answer.optString("username");
		// Set before the status check, so a failed answer also replaces the current user. Callers
		// read status from it.
		SystemCache.userInfo = info;
		if (!"ok".equals(info.status)) {
			return;
		}
		// The format that autoLogin splits again.
		SystemCache.preferences.edit().putString("recentlyuserinfos", info.type + "OASUSER" + info.uid + "OASUSER" + info.token + "OASUSER" + info.platform + "OASUSER" + info.username).commit();
		if (account != null) {
			// This account moves to the top and its older line is dropped, so names stay unique.
			// For example, "b" then "a", after logging in as a, become "a" then "b".
			final StringBuilder stored = new StringBuilder(account + "OASUSER" + AESUtils.encrypt(password));
			for (final MemberBaseInfo other : BaseUtils.getStoredAccounts()) {
				if (!account.equals(other.memberName)) {
					// Other lines keep their password exactly as stored, already encrypted.
					stored.append('\n').append(other.memberName).append("OASUSER").append(other.password);
				}
			}
			SystemCache.preferences.edit().putString(BaseUtils.STORED_ACCOUNTS, stored.toString()).commit();
		}
	}

	private static String form(final String... pairs) {
		final StringBuilder body = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2) {
			// Names are written as given and values are URL-encoded. For example,
			// ("uid","7","token","a b") gives "uid=7&token=a+b". An odd count of arguments throws.
			body.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
		}
		return body.toString();
	}

	private static JSONObject post(final String action, final String body) throws MimeBexSdkException, MimeBexSdkDataErrorException {
		final String answer;
		try {
			final HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + action).openConnection();
			// Limits of 10 s each. A timeout is an IOException, so it surfaces as
			// MimeBexSdkException.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			// Sending a body makes the request a POST.
			connection.setDoOutput(true);
			final OutputStream out = connection.getOutputStream();
			out.write(body.getBytes(StandardCharsets.UTF_8));
			out.close();
			// An HTTP error status makes getInputStream throw, which is also reported as
			// MimeBexSdkException.
			answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		} catch (final IOException e) {
			throw new MimeBexSdkException(e);
		}
		try {
			final JSONObject json = new JSONObject(answer);
			// An answer without "status" is rejected, so every caller can rely on it being
			// present.
			json.getString("status");
			return json;
		} catch (final JSONException e) {
			throw new MimeBexSdkDataErrorException(answer);
		}
	}
}
