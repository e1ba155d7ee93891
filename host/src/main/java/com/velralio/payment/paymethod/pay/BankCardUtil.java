/*
 * Static helpers for bank card payment. They strip spaces from a typed card number and encrypt it,
 * and they build requests for the saved-card list and the three card checks (new card number, last
 * four digits, CVV), sending each through the caller's BaseNetActivity. They also turn a payment
 * product plus a saved card into a verification response, and group a plain card number in fours
 * for display. The request helpers return nothing. Three of the four catch any exception and show
 * an error message on the activity.
 */
package com.velralio.payment.paymethod.pay;

import android.util.Log;
import android.widget.EditText;

import com.dp.android.elong.R;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.payment.PaymentApi;
import com.velralio.payment.base.BaseNetActivity;
import com.velralio.payment.base.PaymentConstants;
import com.velralio.payment.entity.Bankcard;
import com.velralio.payment.entity.CreditCardInfo;
import com.velralio.payment.entity.PaymentProductAttribute;
import com.velralio.payment.entity.ValidCreditCardReq;
import com.velralio.payment.entity.VerifyCreditCardForNewResponse;
import com.velralio.payment.entity.VerifyCreditCardReq;
import com.velralio.payment.entity.request.BankcardHistoryReqeust;
import com.velralio.payment.entity.request.VerifyCreditCardForNewReq;
import com.velralio.payment.utils.PaymentUtil;
import com.velralio.payment.utils.UserClientUtil;

/**
 * @Description: 获取银行卡信息util方法
 */
public class BankCardUtil {

	private static final String TAG = "BankCardUtil";

	/**
	 * 获取信用卡卡号，自动进行了加密和解码
	 *
	 * @param etv
	 * @return
	 */
	public static String getCreditcardNumber(EditText etv) {
		StringBuffer str = new StringBuffer(etv.getText().toString());
		int i = 0;
		// A space is deleted in place without advancing i, so the character that shifts into slot
		// i is checked next; "1234  5678" becomes "12345678" before encryption.
		while (i < str.length()) {
			if (str.charAt(i) == ' ') {
				str.deleteCharAt(i);
				continue;
			}
			i++;
		}
		return PaymentUtil.encryptAndEncoding(str.toString());
	}
	
	/**
	 * 已存储银行卡列表查询接口
	 * @param act
	 * @param bizType
	 */
	public static void getBankcardHistory(BaseNetActivity<IResponse<?>> act, int bizType) {
		try {
			BankcardHistoryReqeust req = new BankcardHistoryReqeust();
			// The UserClientUtil card number sent here is the same value requestVerifyLastFourNum
			// sends as the member card number.
			req.memberSource = 0;
			req.channelType = PaymentConstants.CHANNEL_TYPE;
			req.language = 7801;
			req.cardNo = String.valueOf(UserClientUtil.getCardNo());
			req.bizType = bizType;
			act.requestHttp(req, PaymentApi.payment_get_bankcard_history, StringResponse.class, true);
		} catch (Exception e) {
			if (PaymentConstants.DEBUG) {
				Log.e(TAG, "requestCreditCardList():" + e.getMessage());
			}
			// Any failure while building or sending the request shows the card-list error on the
			// activity; the exception message is logged only when PaymentConstants.DEBUG is set.
			PaymentUtil.showInfo(act, act.getString(R.string.payment_get_cardlist_error));
		}
	}
	
	public static void requestVerifyBankCardNum(BaseNetActivity<IResponse<?>> act,int bizType,
			int channelType,int language,String bankcardno, String cardNo,long cardHistoryId, int cardHistoryType) {
		// Unlike the other request helpers, this one catches no exception, so any failure reaches
		// the caller.
		VerifyCreditCardForNewReq req = new VerifyCreditCardForNewReq();
		req.setBizType(bizType);
		req.setChannelType(channelType);
		req.setLanguage(language);
		req.setBankcardNo(bankcardno);
		req.setCardNo(cardNo);
		req.setCardHistoryId(cardHistoryId);
		req.setCardHistoryType(cardHistoryType);
		act.requestHttp(req, PaymentApi.payment_VerifyCreditCardForNew, StringResponse.class, true);
	}

	/** 已存卡验证后4位 */
	public static void requestVerifyLastFourNum(BaseNetActivity<IResponse<?>> act,int bizType, CreditCardInfo data,
												String cardNumLastFour) {
		// An empty last-four string sends nothing and shows no message.
		if (!PaymentUtil.isEmptyString(cardNumLastFour)) {
			try {
				ValidCreditCardReq req = new ValidCreditCardReq();
				req.setCreditCardHistoryId(data.Id);
				req.setBusinessType(String.valueOf(bizType));
				req.setMemberCardNo(String.valueOf(UserClientUtil.getCardNo()));
				// The first twelve digits come from decrypting the stored number. A decrypted
				// value shorter than twelve characters throws, and the catch turns that into the
				// verify-card error message.
				req.setFirstTwelveNum(PaymentUtil.decodingAndDecrypt(data.CreditCardNumber).substring(0, 12));
				req.setLastFourNum(cardNumLastFour);
				req.setCardType(String.valueOf(1));
				req.setCreditCardTypeId(data.CreditCardType.Id);
				act.requestHttp(req, PaymentApi.payment_ValidCreditCard, StringResponse.class, true);
			} catch (Exception e) {
				if (PaymentConstants.DEBUG) {
					Log.e(TAG, "requestVerifyLastFourNum():" + e.getMessage());
				}
				PaymentUtil.showInfo(act, act.getString(R.string.payment_get_verifycard_error));
			}
		}
	}

	/** 已存卡验证cvv */
	public static void requestVerifyCVVCode(BaseNetActivity<IResponse<?>> act, CreditCardInfo data, String cvvcode,
			int cardHistoryType) {
		try {
			VerifyCreditCardReq req = new VerifyCreditCardReq();
			// Any exception while building the request, such as a null CreditCardType, ends in the
			// catch below, which shows the verify-card error.
			req.setCreditCardCategory(Integer.valueOf(data.CreditCardType.getId()));
			// The stored number is sent as it is held in CreditCardInfo, without the decryption
			// that the last-four check applies.
			req.setCreditCardNo(data.CreditCardNumber);
			req.setVerifyCode(cvvcode);
			req.setBankCardType(data.BankCardType);
			// The history type sent is the cardHistoryType passed in.
			req.setCardHistoryType(cardHistoryType);
			act.requestHttp(req, PaymentApi.payment_verifyCreditCard, StringResponse.class, true);
		} catch (Exception e) {
			if (PaymentConstants.DEBUG) {
				Log.e(TAG, "requestVerifyCVVCode():" + e.getMessage());
			}
			PaymentUtil.showInfo(act, act.getString(R.string.payment_get_verifycard_error));
		}
	}
	
	
	/**
	 * Builds the response locally, with no network call. The result is fixed at 1, the card
	 * category and type come from bankCard, and the product, type, tag and code ids and every
	 * need/support flag are copied from product. Both arguments must be non-null.
	 */
	public static VerifyCreditCardForNewResponse convertProductAttribute2ValidResponse(PaymentProductAttribute product,
                                                                                       Bankcard bankCard) {
		VerifyCreditCardForNewResponse validResponse = new VerifyCreditCardForNewResponse();
		validResponse.setValidResult(1);
		validResponse.setCardCategoryId(bankCard.getCardCategoryId());
		validResponse.setBankcardType(bankCard.getBankcardType());
		validResponse.setPaymentProductId(product.getPaymentProductId());
		validResponse.setPaymentTypeId(product.getPaymentTypeId());
		validResponse.setPaymentTagsId(product.getPaymentTagsId());
		validResponse.setProductCode(product.getProductCode());
		validResponse.setProductSubCode(product.getProductSubCode());
		validResponse.setNeedCvv(product.getNeedCvv());
		validResponse.setNeedCertificateNo(product.getNeedCertificateNo());
		validResponse.setNeedCardHolders(product.getNeedCardHolders());
		validResponse.setNeedExpireDate(product.getNeedExpireDate());
		validResponse.setSupportCa(product.getSupportCa());
		validResponse.setNeedCardHoldersPhone(product.getNeedCardholdersPhone());
		return validResponse;
	}
	
	/**
	 * 格式化展示明文银行卡号，每四位加空格
	 * @param src
	 * @return
	 */
	public static String showMarkStr(String src) {
		// Null or empty input is returned unchanged.
		if (!PaymentUtil.isEmptyString(src) && src.length() > 0) {  
		      StringBuilder sb = new StringBuilder();  
		      char[] arr = src.toCharArray();  
		      for (int i = 0; i < arr.length; i++) {  
		          // A space follows every fourth character, so "1234567890" becomes "1234 5678
		          // 90"; a length that is a multiple of four, such as 8, ends with a trailing
		          // space.
		          sb.append(arr[i]);  
		          // 当 不是第一个 并且是4的倍数时 拼加空格  
		          if ((i + 1) % 4 == 0 ) {// (i + 1) ％４，这样计算出来的数是这个数在四的倍数里的第几个  
		              sb.append(' ');  
		          }  
		      }  
		      src = sb.toString();  
		}
		return src;
	} 
}
