/*
 * Stand-in for Google Play services' GoogleApiClient (Google sign-in). The signed-in account is
 * the device's first "com.google" account in AccountManager; with none, connecting fails.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private final GoogleApiClient client;

		public Builder(Context context) {
			client = new GoogleApiClient(context);
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			client.callbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			client.failedListener = listener;
			return this;
		}

		public GoogleApiClient build() {
			return client;
		}
	}

	private final Context context;
	private ConnectionCallbacks callbacks;
	private OnConnectionFailedListener failedListener;
	/** The connected account, or null. */
	public Account account;

	GoogleApiClient(Context context) {
		this.context = context;
	}

	/**
	 * Play services connects in the background and calls back later. This stub calls back before
	 * connect() returns.
	 */
	public void connect() {
		final Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
		if (accounts.length == 0) {
			failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
			return;
		}
		account = accounts[0];
		callbacks.onConnected(null);
	}

	public void disconnect() {
		account = null;
	}

	public boolean isConnected() {
		return account != null;
	}

	/** Forgets the account; the real client would then ask the player to choose one, so this one stays disconnected. */
	public PendingResult<Status> clearDefaultAccountAndReconnect() {
		disconnect();
		return new PendingResult<Status>(new Status(0, "default account cleared"));
	}
}
