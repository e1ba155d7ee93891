/*
 * SMS check code verification request: card number, password, mobile number, the code and access
 * token.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class VerifySmsCheckCodeReq extends RequestOption{
	public long CardNo;
	public String Pwd;
	public String MobileNo;
	public String Code;
	public String AccessToken;
}
