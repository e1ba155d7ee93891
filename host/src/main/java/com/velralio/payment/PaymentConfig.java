package com.velralio.payment;

import com.velralio.payment.base.PaymentConstants;
import com.velralio.payment.dialogutil.PaymentWebViewActivity;
import com.velralio.payment.utils.CAPwdResetClientUtil;
import com.velralio.payment.utils.PaymentLogWriter;
import com.velralio.payment.utils.UserClientUtil;

/**
 * Settings the host hands to the payment library once, at start (see PaymentHelper.initPayment).
 */
public class PaymentConfig {

	public static boolean DEBUG = false;

	/** WeChat pay is only offered when the host enables it. */
	public static boolean WEIXIN_USABLE = false;

	/** QQ wallet pay: no host enables it, so it is never offered. */
	public static boolean QQ_PAY_USABLE = false;

	private static Class<?> wxPayActivity;
	private static Class<?> debugHttpActivity;
	private static boolean autoTestOn;
	private static boolean useHttps;
	private static String apiUrl;
	private static CAPwdResetClientUtil.CAPwdResetClient caPwdResetClient;

	public static void setWxPayActivity(Class<?> activity) {
		wxPayActivity = activity;
	}

	public static Class<?> getWxPayActivity() {
		return wxPayActivity;
	}

	public static void setDebugHttpActivity(Class<?> activity) {
		debugHttpActivity = activity;
	}

	public static void setDebugOn(boolean debug) {
		DEBUG = debug;
		PaymentConstants.DEBUG = debug;
	}

	public static void setWxAppKey(String appId) {
		PaymentConstants.WEIXIN_APPID = appId;
	}

	public static void setWxUseable(boolean usable) {
		WEIXIN_USABLE = usable;
	}

	public static void useHttpsForPayment(boolean https) {
		useHttps = https;
	}

	public static void setPaymentChannel(int channel) {
		PaymentConstants.CHANNEL_TYPE = channel;
	}

	public static void setAutoTestOn(boolean on) {
		autoTestOn = on;
	}

	/**
	 * Base address of every PaymentApi call; each call appends its own name.
	 */
	public static void setAPIUrl(String url) {
		apiUrl = url;
	}

	/**
	 * With https on, an http address is asked for over https.
	 */
	public static String getAPIUrl() {
		if (useHttps && apiUrl != null && apiUrl.startsWith("http://")) {
			return "https://" + apiUrl.substring("http://".length());
		}
		return apiUrl;
	}

	public static Class<?> getWebViewActivity() {
		return PaymentWebViewActivity.class;
	}

	public static void setCAPwdResetClient(CAPwdResetClientUtil.CAPwdResetClient client) {
		caPwdResetClient = client;
	}

	public static CAPwdResetClientUtil.CAPwdResetClient getCAPwdResetClient() {
		return caPwdResetClient;
	}

	public static void setLogWriter(PaymentLogWriter.LogWriterClient client) {
		PaymentLogWriter.setClient(client);
	}

	public static void setUserClient(UserClientUtil.UserClient client) {
		UserClientUtil.setClient(client);
	}
}
