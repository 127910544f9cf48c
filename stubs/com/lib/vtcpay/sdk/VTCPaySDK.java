/*
 * Stand-in for the VTC Pay SDK, a billing service that can't be had here. A payment answers
 * cancelled (unpaid), unless a test's own call to answerSuccessWith set a transaction id for the
 * next payment.
 */
package com.lib.vtcpay.sdk;

import android.content.Context;

public class VTCPaySDK {
	private static final VTCPaySDK INSTANCE = new VTCPaySDK();
	private InitModel initModel;
	private String successTransactionID;

	public static VTCPaySDK getInstance() {
		return INSTANCE;
	}

	public void setInitModel(InitModel initModel) {
		this.initModel = initModel;
	}

	/** For tests only: the next payment succeeds with this transaction id. */
	public void answerSuccessWith(String transactionID) {
		successTransactionID = transactionID;
	}

	public void payment(Context context, ICallBackPayment callback) {
		final String transactionID = successTransactionID;
		successTransactionID = null;
		if (transactionID == null || initModel == null) {
			callback.onPaymentCancel();
		} else {
			callback.onPaymentSuccess(new PaymentModel(transactionID));
		}
	}
}
