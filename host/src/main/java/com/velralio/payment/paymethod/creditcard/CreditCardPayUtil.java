package com.velralio.payment.paymethod.creditcard;

import android.app.Activity;

import com.dp.android.elong.R;
import com.velralio.auth.utils.ElongValidator;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.payment.PaymentApi;
import com.velralio.payment.base.BaseNetActivity;
import com.velralio.payment.entity.CashAccount;
import com.velralio.payment.entity.CreditCardInfo;
import com.velralio.payment.entity.PayCreditCard;
import com.velralio.payment.entity.PayReqEntity;
import com.velralio.payment.utils.PaymentUtil;
import com.velralio.payment.utils.UserClientUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Credit card payment: the bank icons, the ID check and the payment request.
 */
public class CreditCardPayUtil {

	/** Bank category id to bank icon, as the member centre's card pages show them. */
	private static final Map<String, Integer> BANK_ICONS = new HashMap<String, Integer>();

	static {
		BANK_ICONS.put("1", R.drawable.payment_bank_zhaoshang);
		BANK_ICONS.put("2", R.drawable.payment_bank_zhongguo);
		BANK_ICONS.put("3", R.drawable.payment_bank_gongshang);
		BANK_ICONS.put("4", R.drawable.payment_bank_jianshe);
		BANK_ICONS.put("5", R.drawable.payment_bank_zhongxin);
		BANK_ICONS.put("6", R.drawable.payment_bank_guangfa);
		BANK_ICONS.put("7", R.drawable.payment_bank_shenfazhan);
		BANK_ICONS.put("8", R.drawable.payment_bank_xingye);
		BANK_ICONS.put("9", R.drawable.payment_bank_guangda);
		BANK_ICONS.put("10", R.drawable.payment_bank_jiaotong);
		BANK_ICONS.put("11", R.drawable.payment_bank_minsheng);
		BANK_ICONS.put("12", R.drawable.payment_bank_shanghaipudong);
		BANK_ICONS.put("21", R.drawable.payment_bank_minsheng);
		BANK_ICONS.put("22", R.drawable.payment_bank_shanghaipudong);
		BANK_ICONS.put("23", R.drawable.payment_bank_pingan);
		BANK_ICONS.put("24", R.drawable.payment_bank_beijing);
		BANK_ICONS.put("25", R.drawable.payment_bank_huaxia);
		BANK_ICONS.put("26", R.drawable.payment_bank_shanghai);
		BANK_ICONS.put("27", R.drawable.payment_bank_youzheng);
		BANK_ICONS.put("28", R.drawable.payment_bank_nongye);
		BANK_ICONS.put("29", R.drawable.payment_bank_ningbo);
		BANK_ICONS.put("30", R.drawable.payment_bank_huaqi);
	}

	/**
	 * The icon of a bank category, -1 for a bank with none.
	 */
	public static int getBankIconById(String bankId) {
		Integer icon = BANK_ICONS.get(bankId);
		return icon != null ? icon : -1;
	}

	/**
	 * Checks an ID card number (15 digits, or 17 digits and a digit or X); tells the user when it
	 * is not one.
	 */
	public static boolean validIDInfomation(Activity act, String idNo) {
		if (!ElongValidator.personIdValidation(idNo)) {
			PaymentUtil.showInfo(act, act.getString(R.string.payment_idcard_format_error));
			return false;
		}
		return true;
	}

	/**
	 * Pays with a credit card. With the cash account switched on and none of it used yet, the
	 * cash account pays first (its balance, at most the order total) and the card the rest.
	 *
	 * @param remainingAmount the cash account balance
	 * @param caPayAmount     the part of the order already paid from the cash account
	 */
	public static void requestPay(BaseNetActivity<IResponse<?>> act, String orderId, double remainingAmount,
			String notifyUrl, String tradeToken, int bizType, CreditCardInfo creditCardInfo, double totalPrice,
			boolean isOpenCA, double caPayAmount, int paymentProductId) {
		PayReqEntity req = new PayReqEntity();
		double caAmt = 0;
		if (isOpenCA && caPayAmount == 0) {
			caAmt = PaymentUtil.doubleFormatReturnDouble(Math.min(remainingAmount, totalPrice));
			CashAccount ca = new CashAccount();
			ca.setCaAmt(caAmt);
			ca.setCaCurrency(4601);
			ca.setMemberCardNo(String.valueOf(UserClientUtil.getCardNo()));
			req.setCa(ca);
		}

		PayCreditCard cc = new PayCreditCard();
		cc.setCc_amt(PaymentUtil.doubleFormatReturnDouble(totalPrice - caPayAmount - caAmt));
		cc.setCc_currency(4601);
		cc.setCc_customer_service_amt(0);
		cc.setCard_holder(creditCardInfo.HolderName);
		cc.setCredit_card_no(creditCardInfo.CreditCardNumber);
		cc.setVerify_code(creditCardInfo.VerifyCode);
		if (creditCardInfo.CreditCardType != null) {
			cc.setCreditCardType(creditCardInfo.CreditCardType.Id);
			cc.setCreditCardName(creditCardInfo.CreditCardType.Name);
		}
		cc.setCertificateType(creditCardInfo.CertificateType);
		cc.setId_type(creditCardInfo.CertificateType);
		cc.setId_no(creditCardInfo.CertificateNumber);
		if (creditCardInfo.ExpireYear != 0) {
			cc.setExpire_date(creditCardInfo.ExpireYear + "-" + creditCardInfo.ExpireMonth);
		}
		cc.setElongCardNo(UserClientUtil.getCardNo());
		req.setCc(cc);

		req.setCardNo(UserClientUtil.getCardNo());
		req.setOrder_id(orderId);
		req.setPayment_product_id(paymentProductId);
		req.setTotal_amt(totalPrice);
		req.setBusiness_type(String.valueOf(bizType));
		req.setNotify_url(notifyUrl);
		req.setTrade_no(tradeToken);
		act.requestHttp(req, PaymentApi.payment_pay, StringResponse.class, true);
	}
}
