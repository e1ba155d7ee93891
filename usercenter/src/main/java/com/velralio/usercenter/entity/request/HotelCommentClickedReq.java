/*
 * Identifies one order of a card for the hotel comment click request.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class HotelCommentClickedReq extends RequestOption {

	public String cardNo;
	public String orderId;
}
