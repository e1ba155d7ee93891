package com.velralio.payment.base;

/**
 * Values the payment screens send or check. The host sets them through PaymentConfig
 * (setPaymentChannel, setDebugOn, setWxAppKey) before any payment screen opens.
 */
public class PaymentConstants {

	/** Channel sent with every payment request (channelType). */
	public static int CHANNEL_TYPE = 0;

	public static boolean DEBUG = false;

	/** WeChat app id used to register with WeChat and to sign pay requests. */
	public static String WEIXIN_APPID = "";
}
