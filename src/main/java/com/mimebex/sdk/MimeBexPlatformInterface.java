package com.mimebex.sdk;

import com.mimebex.sdk.base.entity.UserInfo;

/**
 * Implemented by the game and handed in through SystemCache.mimeBexPlatformInterface.
 */
public interface MimeBexPlatformInterface {
	/** Called after each successful login with the logged-in user. */
	void reloadGame(UserInfo userInfo);

	/** code: -1 paid, 2 cancelled, 0 error. */
	void paymentCallback(String orderId, int code, String msg);
}
