package com.velralio.payment.paymethod.quickpay;

import com.alibaba.fastjson.JSONObject;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.payment.PaymentApi;
import com.velralio.payment.base.BaseNetActivity;
import com.velralio.payment.base.PaymentConstants;
import com.velralio.payment.utils.PaymentUtil;
import com.velralio.payment.utils.UserClientUtil;

/**
 * Quick pay (a card paid with an SMS code): first quickpay_getmsgcode sends the code to the
 * card's phone and answers a fastTradeNo; then quickpay_pay pays with that number and the code.
 * Card number and ID number are sent encrypted.
 */
public class QuickPayRequstUtil {

	/**
	 * Asks for the SMS code. historyId is 0 for a new card.
	 */
	public static void getQuickPayGetMsgRequest(BaseNetActivity<IResponse<?>> act, String bizType,
			String tradeToken, String orderId, double totalPrice, String productCode, String productSubCode,
			long cardNo, long historyId, int bankcardType, String bankCardNumber, String cardHolder,
			String expireYear, String expireMonth, String phoneNumber, String verifyCode, int idType,
			String idNo, boolean isOpenCA, double remainingAmount, double caPayAmount) {
		JSONObject param = new JSONObject();
		param.put("bizType", bizType);
		param.put("tradeToken", tradeToken);
		param.put("orderId", orderId);
		param.put("totalPrice", totalPrice);
		param.put("payAmount", cardAmount(totalPrice, isOpenCA, remainingAmount, caPayAmount));
		param.put("productCode", productCode);
		param.put("productSubCode", productSubCode);
		param.put("cardNo", cardNo);
		param.put("cardHistoryId", historyId);
		param.put("bankcardType", bankcardType);
		param.put("bankcardNo", bankCardNumber);
		param.put("cardHolder", cardHolder);
		param.put("expireYear", expireYear);
		param.put("expireMonth", expireMonth);
		param.put("mobile", phoneNumber);
		param.put("verifyCode", verifyCode);
		param.put("certificateType", idType);
		param.put("certificateNo", idNo);
		param.put("channelType", PaymentConstants.CHANNEL_TYPE);
		send(act, param, PaymentApi.quickpay_getmsgcode);
	}

	/**
	 * Pays with the fastTradeNo of the SMS request and the code the user typed. With the cash
	 * account switched on and none of it used yet, the cash account pays first.
	 */
	public static void getQuickPayRequest(BaseNetActivity<IResponse<?>> act, String orderId,
			double remainingAmount, String notifyUrl, String tradeToken, int bizType, double totalPrice,
			boolean isOpenCA, double caPayAmount, int paymentProductId, String cardHolder, String expireYear,
			String expireMonth, String fastTradeNo, String bankCardNumber, String verifyCode, int idType,
			String idNo, String productCode, String productSubCode, String phoneNumber, String smsVerify,
			long historyId, int cardCategoryId, int bankcardType) {
		JSONObject param = new JSONObject();
		param.put("orderId", orderId);
		param.put("notifyUrl", notifyUrl);
		param.put("tradeToken", tradeToken);
		param.put("bizType", bizType);
		param.put("totalPrice", totalPrice);
		if (isOpenCA && caPayAmount == 0) {
			param.put("caAmount", PaymentUtil.doubleFormatReturnDouble(Math.min(remainingAmount, totalPrice)));
		}
		param.put("payAmount", cardAmount(totalPrice, isOpenCA, remainingAmount, caPayAmount));
		param.put("paymentProductId", paymentProductId);
		param.put("cardNo", UserClientUtil.getCardNo());
		param.put("cardHolder", cardHolder);
		param.put("expireYear", expireYear);
		param.put("expireMonth", expireMonth);
		param.put("fastTradeNo", fastTradeNo);
		param.put("bankcardNo", bankCardNumber);
		param.put("verifyCode", verifyCode);
		param.put("certificateType", idType);
		param.put("certificateNo", idNo);
		param.put("productCode", productCode);
		param.put("productSubCode", productSubCode);
		param.put("mobile", phoneNumber);
		param.put("smsVerifyCode", smsVerify);
		param.put("cardHistoryId", historyId);
		param.put("cardCategoryId", cardCategoryId);
		param.put("bankcardType", bankcardType);
		send(act, param, PaymentApi.quickpay_pay);
	}

	/**
	 * What the card pays: the order total less what the cash account paid before and pays now.
	 */
	private static double cardAmount(double totalPrice, boolean isOpenCA, double remainingAmount,
			double caPayAmount) {
		double caAmount = isOpenCA && caPayAmount == 0 ? Math.min(remainingAmount, totalPrice) : 0;
		return PaymentUtil.doubleFormatReturnDouble(totalPrice - caPayAmount - caAmount);
	}

	private static void send(BaseNetActivity<IResponse<?>> act, JSONObject param, PaymentApi api) {
		RequestOption req = new RequestOption();
		req.setJsonParam(param);
		act.requestHttp(req, api, StringResponse.class, true);
	}
}
