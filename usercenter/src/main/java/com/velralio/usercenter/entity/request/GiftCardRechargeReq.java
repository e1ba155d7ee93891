/*
 * Recharges an account with a gift card number and password, along with a graphic code and the
 * member password.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GiftCardRechargeReq extends RequestOption {

	public String AccessToken;
	/**
	 * 账户号
	 */
	public long CardNo;
	public String GraphCode;// base64验证码

	public String GiftCardNo;
	public String GiftCardPwd;
	public String Pwd;
	/**
	 * MemberCardNo is a long kept beside CardNo; the sample JSON leaves it out.
	 */
	public long MemberCardNo;

	// {"cardNo":"0","giftCardNo":"<GIFT_CARD_NO>","giftCardPwd":"<GIFT_CARD_PWD>","graphCode":"","pwd":"<PWD>"}

}
