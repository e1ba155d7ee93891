/*
 * Paged bonus-record query for member CardNo, sending the password and access token.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetBonusRecordsReq extends RequestOption {

	public long CardNo;
	public String Pwd;
	public String AccessToken;
	public int PageSize;
	public int PageIndex;
}
