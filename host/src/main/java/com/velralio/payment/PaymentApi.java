package com.velralio.payment;

import com.velralio.framework.netmid.api.IHusky;
import com.velralio.framework.netmid.api.ReqType;

/**
 * The payment server's calls. Every call goes to the one base address set by
 * PaymentConfig.setAPIUrl, followed by the call's name, and sends its fields as an encrypted
 * POST body.
 */
public enum PaymentApi implements IHusky {
	myelong_getPayProdsByOrderId("myelong/getPayProdsByOrderId"),
	myelong_cashAmountByBizType("myelong/cashAmountByBizType"),
	myelong_verifyCashAccountPwd("myelong/verifyCashAccountPwd"),
	payment_get_bankcard_history("payment/getBankcardHistory"),
	payment_VerifyCreditCardForNew("payment/verifyCreditCardForNew"),
	payment_ValidCreditCard("payment/validCreditCard"),
	payment_verifyCreditCard("payment/verifyCreditCard"),
	payment_pay("payment/pay"),
	quickpay_getmsgcode("quickpay/getMsgCode"),
	quickpay_pay("quickpay/pay");

	private String name;

	PaymentApi(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getUrl() {
		return PaymentConfig.getAPIUrl();
	}

	/**
	 * All calls share one base address, so a new address applies to every call.
	 */
	@Override
	public void setUrl(String url) {
		PaymentConfig.setAPIUrl(url);
	}

	@Override
	public ReqType getType() {
		return ReqType.JAVA_POST_BODY;
	}

	/**
	 * Level 2, as the other APIs: a call not yet on the network when the screen pauses is held
	 * and sent again on resume.
	 */
	@Override
	public int getQueneLev() {
		return 2;
	}
}
