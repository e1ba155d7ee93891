/*
 * Asks for hotel order counts for a card, with an int pay-waiting scope.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetAboutHotelOrderNumReq extends RequestOption {

	public String cardNo;
	public int waiting4PayScope;
}
