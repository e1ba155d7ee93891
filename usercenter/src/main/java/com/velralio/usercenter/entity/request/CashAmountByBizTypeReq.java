/*
 * Asks for a cash amount for member CardNo by BizType; the order price is passed as a String
 * rather than a number.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class CashAmountByBizTypeReq extends RequestOption {

	/**
	 * CardNo
	 */
	public long CardNo;
	/**
	 * 业务类型
	 */
	public int BizType;
	/**
	 * 机票单 / 其他订单类型金额
	 */
	public String orderPrice;
	/**
	 * MemberCardNo
	 */
	public long MemberCardNo;
	/**
	 * Pwd
	 */
	public String Pwd;
	/**
	 * AccessToken
	 */
	public String AccessToken;
}
