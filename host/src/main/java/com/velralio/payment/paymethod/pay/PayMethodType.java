package com.velralio.payment.paymethod.pay;

/**
 * The ways the payment counter lists. BANKCARD is a saved card from the card history; the others
 * come from the server's products.
 */
public enum PayMethodType {
	ALIPAY, BANKCARD, CREDIT, DEBIT, QQPAY, WEIXIN, WXSHAREPAY
}
