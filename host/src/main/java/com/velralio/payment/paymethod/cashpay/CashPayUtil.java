package com.velralio.payment.paymethod.cashpay;

import com.alibaba.fastjson.JSONObject;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.payment.PaymentApi;
import com.velralio.payment.base.BaseNetActivity;
import com.velralio.payment.entity.CashAccount;
import com.velralio.payment.entity.request.PayRequest;
import com.velralio.payment.utils.PaymentUtil;
import com.velralio.payment.utils.UserClientUtil;

/**
 * Requests of the cash account page. Their answers come back to the page's onTaskPost.
 */
public class CashPayUtil {

	/**
	 * Checks the cash account's payment password (sent encrypted). The answer's IsSuccess tells
	 * whether it is right.
	 */
	public static void verifyCAPwd(BaseNetActivity<IResponse<?>> act, String pwd) {
		JSONObject param = new JSONObject();
		param.put("cardNo", UserClientUtil.getCardNo());
		param.put("pwd", PaymentUtil.encryptAndEncoding(pwd));
		RequestOption req = new RequestOption();
		req.setJsonParam(param);
		act.requestHttp(req, PaymentApi.myelong_verifyCashAccountPwd, StringResponse.class, true);
	}

	/**
	 * Pays the order from the cash account alone: the amount taken is the order total, or the
	 * whole balance when that is less.
	 */
	public static void cashPay(BaseNetActivity<IResponse<?>> act, double remainingAmount, double totalPrice,
			String orderId, String notifyUrl, String tradeToken, int bizType) {
		CashAccount ca = new CashAccount();
		ca.setCaAmt(PaymentUtil.doubleFormatReturnDouble(Math.min(remainingAmount, totalPrice)));
		ca.setCaCurrency(4601);
		ca.setMemberCardNo(String.valueOf(UserClientUtil.getCardNo()));

		PayRequest payRequest = new PayRequest();
		payRequest.ca = ca;
		payRequest.cardNo = UserClientUtil.getCardNo();
		payRequest.order_id = orderId;
		payRequest.total_amt = totalPrice;
		payRequest.business_type = String.valueOf(bizType);
		payRequest.notify_url = notifyUrl;
		payRequest.trade_no = tradeToken;
		act.requestHttp(payRequest, PaymentApi.payment_pay, StringResponse.class, true);
	}
}
