/*
 * SMS check code request carrying card number, mobile number, password, client type, version
 * string and access token.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class SendCheckCodeSmsReq extends RequestOption{
	public long CardNo;
	public String MobileNo;
	public String Pwd;
	public int ClientType;
	public String Version;
	public String AccessToken;
}
