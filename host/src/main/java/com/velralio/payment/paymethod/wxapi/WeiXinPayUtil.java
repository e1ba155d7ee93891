package com.velralio.payment.paymethod.wxapi;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;

import com.dp.android.elong.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velralio.payment.AbsPaymentCounterActivity;
import com.velralio.payment.PaymentConfig;
import com.velralio.payment.base.PaymentConstants;
import com.velralio.payment.utils.PaymentLogWriter;
import com.velralio.payment.utils.PaymentUtil;

import java.net.URLEncoder;

/**
 * WeChat pay checks and WeChat friend pay: the order is sent to a WeChat friend as a link to a
 * page where the friend pays it. WeChat's answer comes back from the host's WXEntryActivity as
 * the broadcast WeiXinSharePayReceiver.ACTION.
 */
public class WeiXinPayUtil {

	private static final String TAG = "WeiXinPayUtil";

	/** The transaction WXEntryActivity recognises as a friend pay message. */
	private static final String SHARE_PAY_TRANSACTION = "payment_share_pay_transaction";

	/** Lowest WeChat API level that can pay. */
	private static final int PAY_SUPPORTED_SDK_INT = 0x22000001;

	public static boolean weixinisInstall(Context context) {
		return WXAPIFactory.createWXAPI(context, PaymentConstants.WEIXIN_APPID).isWXAppInstalled();
	}

	/**
	 * Whether the installed WeChat is recent enough to pay.
	 */
	public static boolean weixinUsable(Context context) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, PaymentConstants.WEIXIN_APPID);
		return api.getWXAppSupportAPI() >= PAY_SUPPORTED_SDK_INT;
	}

	/**
	 * The friend pay page of an order; json names the order (orderId, bizType, cardNo, payTypes).
	 */
	public static String getSharePayUrl(String json) {
		try {
			return PaymentConfig.getAPIUrl() + "payment/sharePay?req=" + URLEncoder.encode(json, "utf-8");
		} catch (Exception e) {
			PaymentLogWriter.logException(TAG, "", e);
			return null;
		}
	}

	/**
	 * Sends the friend pay link to a WeChat chat and listens for WeChat's answer until the
	 * counter closes.
	 */
	public static void sendFriendToPay(AbsPaymentCounterActivity activity, String sharePayUrl) {
		if (!weixinisInstall(activity)) {
			PaymentUtil.showInfo(activity, activity.getString(R.string.payment_weixin_install_warning));
			return;
		}
		if (activity.receiver == null) {
			activity.receiver = new WeiXinSharePayReceiver(activity);
			activity.registerReceiver(activity.receiver, new IntentFilter(WeiXinSharePayReceiver.ACTION));
		}

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = sharePayUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = activity.getString(R.string.payment_weinxin_share_pay_title);
		msg.description = activity.getString(R.string.payment_weinxin_share_pay_description);
		msg.setThumbImage(BitmapFactory.decodeResource(activity.getResources(), R.drawable.payment_wxshare_pay_image));

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = SHARE_PAY_TRANSACTION;
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;
		IWXAPI api = WXAPIFactory.createWXAPI(activity, PaymentConstants.WEIXIN_APPID);
		api.registerApp(PaymentConstants.WEIXIN_APPID);
		api.sendReq(req);
	}

	public static void unRegistWeiXinSharePayReceiver(AbsPaymentCounterActivity activity) {
		if (activity.receiver != null) {
			activity.unregisterReceiver(activity.receiver);
			activity.receiver = null;
		}
	}
}
