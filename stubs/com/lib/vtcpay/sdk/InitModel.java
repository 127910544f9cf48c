/* Stand-in for the VTC Pay SDK's payment settings. */
package com.lib.vtcpay.sdk;

/**
 * The setters only store their values; VTCPaySDK's payment here checks just that a model was set
 * and never reads these fields.
 */
public class InitModel {
	boolean sandbox, hiddenForeignBank, hiddenPayVTC, hiddenDomesticBank;
	int currency;
	double amount;
	long appID;
	String orderCode, description, secretKey, receiverAccount;

	public void setSandbox(boolean sandbox) { this.sandbox = sandbox; }
	public void setCurrency(int currency) { this.currency = currency; }
	public void setAmount(double amount) { this.amount = amount; }
	public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
	public void setDescription(String description) { this.description = description; }
	public void setAppID(long appID) { this.appID = appID; }
	public void setSecretKey(String secretKey) { this.secretKey = secretKey; }
	public void setReceiverAccount(String receiverAccount) { this.receiverAccount = receiverAccount; }
	public void setHiddenForeignBank(boolean hidden) { this.hiddenForeignBank = hidden; }
	public void setHiddenPayVTC(boolean hidden) { this.hiddenPayVTC = hidden; }
	public void setHiddenDomesticBank(boolean hidden) { this.hiddenDomesticBank = hidden; }
}
