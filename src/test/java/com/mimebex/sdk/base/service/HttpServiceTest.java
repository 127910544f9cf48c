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
		HttpService.Y();
		assertEquals(1, SystemCache.gI.type);
		String guest = SystemCache.gI.uid;
		HttpService.Y();
		assertEquals("saved session", guest, SystemCache.gI.uid);

		String name = unique("auto");
		HttpService.register(name, "secret");
		SystemCache.gP.edit().remove("recentlyuserinfos").commit();
		HttpService.Y();
		assertEquals("stored account", name, SystemCache.gI.username);
	}

	@Test
	public void staleSessionGivesMinus3AndIsForgotten() throws Exception {
		readyService();
		String name = unique("stale");
		HttpService.register(name, "secret");
		String session = SystemCache.gP.getString("recentlyuserinfos", "");
		HttpService.login(2, "mimebex", name, "secret", name);
		SystemCache.gP.edit().putString("recentlyuserinfos", session).commit();
		HttpService.Y();
		assertEquals("-3", SystemCache.gI.error);
		assertFalse(SystemCache.gP.contains("recentlyuserinfos"));
	}

	@Test
	public void unreachableServerThrows() throws Exception {
		readyService();
		HttpService.serverUrl = "http://127.0.0.1:9/";
		try {
			HttpService.login(1, "auto", "", "", "");
			fail();
		} catch (MimeBexSdkException expected) {
		}
	}
}
