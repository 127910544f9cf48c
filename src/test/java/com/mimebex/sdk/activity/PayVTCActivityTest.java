package com.mimebex.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lib.vtcpay.sdk.VTCPaySDK;
import com.mimebex.sdk.SdkTestCase;
import com.mimebex.sdk.base.entity.PayInfoDetail;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayVTCActivityTest extends SdkTestCase {
	private MimeBexSdkPayVTCActivity pay(String orderId) throws Exception {
		PayInfoDetail payInfo = new PayInfoDetail();
		payInfo.orderId = orderId;
		payInfo.amount = "20000";
		payInfo.currency = "VND";
		payInfo.fb_description = "100 gems";
		MimeBexSdkPayVTCActivity activity = launch(MimeBexSdkPayVTCActivity.class, new Intent().putExtra("payInfo", payInfo));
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
		VTCPaySDK.getInstance().answerSuccessWith(transaction);
		String orderId = unique("order");
		pay(orderId);
		assertEquals("Order " + orderId + " is not confirmed yet.", ShadowToast.getTextOfLatestToast());
	}
}
