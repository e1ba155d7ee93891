/*
 * Request to set the cash account password: card number, access token, current and new password,
 * channel id and an int SetType.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class SetCashAccountPwdReq extends RequestOption {
	public long CardNo;
	public String AccessToken;
	public String Pwd;
	public String NewPwd;
	public String ChannelId;
	public int SetType;
}
