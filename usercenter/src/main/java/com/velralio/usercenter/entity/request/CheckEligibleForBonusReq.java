/*
 * Checks bonus eligibility for a card number, with an int flag whose values are not defined here.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class CheckEligibleForBonusReq extends RequestOption {
	/**
	 * {"cardNo":"100000001","flag":"2"}
	 */
	public String cardNo;
	public int flag;
}
