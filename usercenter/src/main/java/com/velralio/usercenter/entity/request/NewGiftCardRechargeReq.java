/*
 * Gift card recharge request: account and member card numbers as longs, gift card number and
 * password, account password and graphic code.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class NewGiftCardRechargeReq extends RequestOption{
	public long CardNo;
	public long MemberCardNo;
	public String GiftCardNo;
	public String GiftCardPwd;
	public String Pwd;
	public String GraphCode;
}
