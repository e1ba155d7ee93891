/*
 * Queries usable credits for a card, sending the access token and card number.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetUseableCreditsReq extends RequestOption {

	public String accessToken;
	public long cardNo;
}
