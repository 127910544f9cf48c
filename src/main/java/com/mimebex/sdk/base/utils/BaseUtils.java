package com.mimebex.sdk.base.utils;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.mimebex.sdk.base.entity.MemberBaseInfo;
import com.mimebex.sdk.base.entity.PayInfoDetail;

import java.util.ArrayList;
import java.util.List;

public class BaseUtils {
	/** Preferences key of the stored accounts: one "name OASUSER encrypted password" a line, most recent first. */
	public static final String STORED_ACCOUNTS = "storedaccounts";

	/** The int field name of com.mimebex.sdk.R.type, or 0. */
	public static int getResId(final String type, final String name) {
		try {
			// Unknown names give 0, which callers hand straight to Android as a resource id.
			return Class.forName("com.mimebex.sdk.R$" + type).getField(name).getInt(null);
		} catch (final Exception e) {
			return 0;
		}
	}

	/** The accounts stored after a successful account login, most recent first. */
	public static List<MemberBaseInfo> getStoredAccounts() {
		final List<MemberBaseInfo> list = new ArrayList<MemberBaseInfo>();
		final String stored = SystemCache.preferences.getString(STORED_ACCOUNTS, "");
		if (TextUtils.isEmpty(stored)) {
			return list;
		}
		// One account per line. In a line with no password after "OASUSER", split drops the empty
		// field, so the password becomes "".
		for (final String line : stored.split("\n")) {
			final String[] fields = line.split("OASUSER");
			final MemberBaseInfo info = new MemberBaseInfo();
			info.memberName = fields[0];
			info.password = fields.length > 1 ? fields[1] : "";
			list.add(info);
		}
		return list;
	}

	public static float getScreenDensity() {
		return SystemCache.context.getResources().getDisplayMetrics().density;
	}

	public static void log(final String tag, final String msg) {
		Log.i(tag, msg);
	}

	public static void logDebug(final String tag, final String msg) {
		Log.d(tag, msg);
	}

	/** Hands the payment result to the game: -1 paid, 2 cancelled, 0 error. */
	public static void sendPayResult(final PayInfoDetail payInfo, final int code, final String msg) {
		// Needs the game's interface to be set. Only the order id is passed on.
		SystemCache.mimeBexPlatformInterface.paymentCallback(payInfo.orderId, code, msg);
	}

	/** Keeps the order's post data so that it can be sent again. */
	public static void saveOrderInfo(final String orderId, final String info) {
		// The key is "order" plus the id, for example "order42". Saving the same order again
		// overwrites it.
		SystemCache.preferences.edit().putString("order" + orderId, info).commit();
	}

	/** Tells the player that the order is not confirmed yet; its saved data stays. */
	public static void handleOrderFailure(final String orderId) {
		// Uses the application context, so no activity is needed. The caller's thread needs a
		// Looper.
		Toast.makeText(SystemCache.context, SystemCache.context.getString(getResId("string", "mimebex_order_failure"), orderId), Toast.LENGTH_LONG).show();
	}
}
