/*
 * Runs one VTC Pay payment for the order passed in the launching intent, then reports the result
 * and closes. onCreate reads the order and posts message 100 to MyHandler, which configures the
 * VTC Pay SDK and starts payment. The SDK callbacks report the outcome through BaseUtils, and on
 * success a background thread posts the order to the server. Every path ends by posting message 6,
 * which clears the wait screen and finishes the activity. Message 153 first runs order-failure
 * handling when the server post fails.
 */
package com.mimebex.sdk.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lib.vtcpay.sdk.ICallBackPayment;
import com.lib.vtcpay.sdk.InitModel;
import com.lib.vtcpay.sdk.PaymentModel;
import com.lib.vtcpay.sdk.VTCPaySDK;
import com.mimebex.sdk.base.entity.PayInfoDetail;
import com.mimebex.sdk.base.service.HttpService;
import com.mimebex.sdk.base.utils.BaseUtils;

import java.lang.ref.WeakReference;

public class MimeBexSdkPayVTCActivity extends MimeBexSdkBaseActivity {

	private InitModel initModel;
	
	PayInfoDetail payInfo;
	private String appId = "0";
	private String secretKey = "YOUR_SECRET_KEY";
	private String receiverAccount = "SampleStudio";
	MyHandler handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The intent must carry a "payInfo" extra, and if the intent has no extras at all,
		// getExtras() returns null and this line throws.
		payInfo = (PayInfoDetail) getIntent().getExtras().get("payInfo");
		
		handler = new MyHandler(this);
		// Posting the message instead of calling directly defers SDK setup until after onCreate
		// returns.
		handler.sendEmptyMessage(100);
	}

	public static class MyHandler extends Handler {
        /**
         * The weak reference lets a finished activity be collected, and the null check below then
         * drops any queued messages.
         */
        private WeakReference<MimeBexSdkPayVTCActivity> mOuter;
        public MyHandler(MimeBexSdkPayVTCActivity activity) {
        	mOuter = new WeakReference<MimeBexSdkPayVTCActivity>(activity);
        }
        public void handleMessage(Message msg) {
        	final MimeBexSdkPayVTCActivity activity = mOuter.get();
        	if(activity!=null){
	        	switch (msg.what) {
				case 100:
					activity.initModel = new InitModel();
					activity.initModel.setSandbox(false);
					// currency 1 for VND, 2 for anything else
					if("VND".equalsIgnoreCase(activity.payInfo.currency))
						activity.initModel.setCurrency(1);
					else
						activity.initModel.setCurrency(2);
					
					// The amount is held as a string, so a non-numeric value makes parseDouble
					// throw inside the handler.
					activity.initModel.setAmount(Double.parseDouble(activity.payInfo.amount));
					activity.initModel.setOrderCode(activity.payInfo.orderId);
					activity.initModel.setDescription(activity.payInfo.fb_description);
					// Long.parseLong("0") gives app ID 0.
					activity.initModel.setAppID(Long.parseLong(activity.appId));
					activity.initModel.setSecretKey(activity.secretKey);
					activity.initModel.setReceiverAccount(activity.receiverAccount);
					activity.initModel.setHiddenForeignBank(false);
					activity.initModel.setHiddenPayVTC(false);
					activity.initModel.setHiddenDomesticBank(false);
					VTCPaySDK.getInstance().setInitModel(activity.initModel);
					VTCPaySDK.getInstance().payment(activity, new ICallBackPayment() {
						
						@Override
						public void onPaymentSuccess(PaymentModel paymentModel) {
							Toast.makeText(activity, "payment success transctionID " + paymentModel.getTransactionID(), Toast.LENGTH_SHORT).show();
							// Keeps the wait screen up while the order is posted, and message 6
							// clears it.
							activity.setWaitScreen(true);
							// The result code is -1 with empty text on success, 2 on cancel and 0
							// on error.
							BaseUtils.sendPayResult(activity.payInfo, -1, "");
							 final StringBuffer buffer = new StringBuffer(); 
							 buffer.append("oasorderid=" + activity.payInfo.orderId);
							 buffer.append("&amount=" + activity.payInfo.amount);
						     buffer.append("&transactionid=" + paymentModel.getTransactionID());
						     buffer.append("&from=mnbl_android_sdk_vtcpay");
						     
							// The same query string is saved locally under the order ID before the
							// network post.
							BaseUtils.saveOrderInfo(activity.payInfo.orderId,buffer.toString());
							// The network work runs off the main thread, and its result comes back
							// only as a handler message.
							new Thread( new Runnable() {
								public void run() {
									try {
										HttpService.initRequest();
										// A nonzero return or any exception counts as failure and
										// goes through 153, while only zero goes straight to 6.
										if(HttpService.postPayOrder(buffer.toString())!=0){
											activity.handler.sendEmptyMessage(153);
										}else{
											activity.handler.sendEmptyMessage(6);
										}
									} catch (Exception e) {
										activity.handler.sendEmptyMessage(153);
									}	
								}
							}).start();
						}
						
						@Override
						public void onPaymentCancel() {
							BaseUtils.log("MimeBexSdkPayVTCActivity", "payment canceled" );
							BaseUtils.sendPayResult(activity.payInfo, 2, "payment is canceled");
							activity.handler.sendEmptyMessage(6);
						}
						
						@Override
						public void onPaymentError(String msg) {
							BaseUtils.log("MimeBexSdkPayVTCActivity", msg);
							BaseUtils.sendPayResult(activity.payInfo, 0, msg);
							activity.handler.sendEmptyMessage(6);
						}
					});
					break;
				case 153:
					BaseUtils.handleOrderFailure(activity.payInfo.orderId);
					activity.handler.sendEmptyMessage(6);
					break;
					
				case 6:
					activity.setWaitScreen(false);
					activity.finish();
					break;
				default:
					break;
				}
        	}
        }
	}
}
