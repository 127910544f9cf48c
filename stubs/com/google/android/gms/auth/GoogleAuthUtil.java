/* Stand-in for Google Play services' GoogleAuthUtil: issues a token for an account of the device. */
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleAuthUtil {
	public static String getToken(Context context, String accountName, String scope) throws IOException {
		for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
			if (account.name.equals(accountName)) {
				// The scope is ignored here, unlike in Play services.
				return "google-" + UUID.randomUUID();
			}
		}
		throw new IOException("no Google account " + accountName + " on this device");
	}
}
