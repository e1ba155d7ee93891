/*
 * Paged list of a member's saved cards, filtered by the int CardHistoryType.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetCreditCardListReq extends RequestOption {

	public long CardNo;
	public String Pwd;
	public String AccessToken;
	public int CardHistoryType;
	public int PageSize;
	public int PageIndex;
}
