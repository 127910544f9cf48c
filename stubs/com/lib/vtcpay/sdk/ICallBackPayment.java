/* Stand-in for the VTC Pay SDK's payment callback. */
package com.lib.vtcpay.sdk;

public interface ICallBackPayment {
	void onPaymentSuccess(PaymentModel paymentModel);

	void onPaymentCancel();

	void onPaymentError(String msg);
}
