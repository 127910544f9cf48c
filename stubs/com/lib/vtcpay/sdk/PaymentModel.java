/* Stand-in for the VTC Pay SDK's answer to a paid order. */
package com.lib.vtcpay.sdk;

public class PaymentModel {
	private final String transactionID;

	PaymentModel(String transactionID) {
		this.transactionID = transactionID;
	}

	public String getTransactionID() {
		return transactionID;
	}
}
