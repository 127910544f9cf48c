/*
 * Runs MimeBexSdkPayVTCActivity on a single order and checks what the game and MimeBexServer end
 * up with. The VTCPaySDK class used here answers a payment as cancelled unless answerSuccessWith
 * set a transaction id, and it uses that id for one payment only. A success is expected to post
 * the order to the server's payorder and report code -1 to the game; a cancel reports code 2. When
 * the post is refused or cannot be made, a not-confirmed toast is expected instead.
 */
package com.mimebex.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;

import com.lib.vtcpay.sdk.VTCPaySDK;
import com.mimebex.sdk.SdkTestCase;
import com.mimebex.sdk.base.entity.PayInfoDetail;
import com.mimebex.sdk.base.utils.BaseUtils;
import com.mimebex.sdk.base.utils.SystemCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PayVTCActivityTest extends SdkTestCase {
	private MimeBexSdkPayVTCActivity pay(String orderId) throws Exception {
		PayInfoDetail payInfo = new PayInfoDetail();
		payInfo.orderId = orderId;
		payInfo.amount = "20000";
		payInfo.currency = "VND";
		payInfo.fb_description = "100 gems";
		MimeBexSdkPayVTCActivity activity = launch(MimeBexSdkPayVTCActivity.class, new Intent().putExtra("payInfo", payInfo));
		// pay waits for the screen to finish by itself, so success, cancel and failure must each
		// end in finish.
		idleUntil(() -> activity.isFinishing());
		assertTrue(activity.isFinishing());
		return activity;
	}

	@Test
	public void aPaidOrderTellsTheGameAndIsRecorded() throws Exception {
		VTCPaySDK.getInstance().answerSuccessWith(unique("tx"));
		String orderId = unique("order");
		pay(orderId);
		assertEquals("pay " + orderId + " -1", game.get(0));
		// orders() returns a copy of the server's map, with the amount stored as the string that
		// was sent.
		assertEquals("20000", server.orders().get(orderId));
	}

	@Test
	public void aCancelledPaymentTellsTheGame2() throws Exception {
		String orderId = unique("order");
		pay(orderId);
		assertEquals("pay " + orderId + " 2", game.get(0));
	}

	@Test
	public void aRefusedPostLeadsToTheFailureNotice() throws Exception {
		String transaction = unique("tx");
		VTCPaySDK.getInstance().answerSuccessWith(transaction);
		pay(unique("order"));
		// Reusing one transaction id makes the second payorder fail with -7, because MimeBexServer
		// keeps every transaction id it has seen.
		VTCPaySDK.getInstance().answerSuccessWith(transaction);
		String orderId = unique("order");
		pay(orderId);
		assertEquals("Order " + orderId + " is not confirmed yet.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anUnreachableServerLeadsToTheFailureNotice() throws Exception {
		readyService();
		final Resources app = SystemCache.context.getResources();
		// Resources that answer mimebex_server_url with a local port where no server is expected
		// to listen and everything else as the app does; the ContextWrapper below hands them out
		// through SystemCache.context.
		final Resources offline = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
			public String getString(int id) {
				return id == BaseUtils.getResId("string", "mimebex_server_url") ? "http://127.0.0.1:1/" : super.getString(id);
			}
		};
		SystemCache.context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			public Resources getResources() {
				return offline;
			}
		};
		VTCPaySDK.getInstance().answerSuccessWith(unique("tx"));
		String orderId = unique("order");
		pay(orderId);
		assertEquals("Order " + orderId + " is not confirmed yet.", ShadowToast.getTextOfLatestToast());
	}
}
