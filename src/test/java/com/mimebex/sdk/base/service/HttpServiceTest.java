/*
 * Calls HttpService directly against MimeBexServer after readyService, with no screen involved. It
 * checks the order autoLogin tries things in: the saved session, then a stored account, then a new
 * guest. It also checks the -3 answer to a stale session and the MimeBexSdkException thrown when
 * no server answers.
 */
package com.mimebex.sdk.base.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.mimebex.sdk.SdkTestCase;
import com.mimebex.sdk.base.Exception.MimeBexSdkException;
import com.mimebex.sdk.base.utils.SystemCache;

import org.junit.Test;

public class HttpServiceTest extends SdkTestCase {
	@Test
	public void autoLoginTakesSavedSessionThenStoredAccountThenGuest() throws Exception {
		readyService();
		HttpService.autoLogin();
		assertEquals(1, SystemCache.userInfo.type);
		String guest = SystemCache.userInfo.uid;
		HttpService.autoLogin();
		assertEquals("saved session", guest, SystemCache.userInfo.uid);

		String name = unique("auto");
		HttpService.register(name, "secret");
		// With the saved session removed, only the stored account is left for autoLogin to use.
		SystemCache.preferences.edit().remove("recentlyuserinfos").commit();
		HttpService.autoLogin();
		assertEquals("stored account", name, SystemCache.userInfo.username);
	}

	@Test
	public void staleSessionGivesMinus3AndIsForgotten() throws Exception {
		readyService();
		String name = unique("stale");
		HttpService.register(name, "secret");
		String session = SystemCache.preferences.getString("recentlyuserinfos", "");
		// A fresh password login replaces the account's token on MimeBexServer, so the session put
		// back on the next line is stale.
		HttpService.login(2, "mimebex", name, "secret", name);
		SystemCache.preferences.edit().putString("recentlyuserinfos", session).commit();
		HttpService.autoLogin();
		assertEquals("-3", SystemCache.userInfo.error);
		// A refused session is expected to be removed from preferences.
		assertFalse(SystemCache.preferences.contains("recentlyuserinfos"));
	}

	@Test
	public void unreachableServerThrows() throws Exception {
		readyService();
		// A local port expected to have no server, so the connection fails.
		HttpService.serverUrl = "http://127.0.0.1:9/";
		try {
			HttpService.login(1, "auto", "", "", "");
			fail();
		} catch (MimeBexSdkException expected) {
		}
	}
}
