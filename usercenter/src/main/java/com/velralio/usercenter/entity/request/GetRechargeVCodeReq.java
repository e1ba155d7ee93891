/*
 * Requests a recharge verification code for member CardNo, sending the device id, password and
 * token.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetRechargeVCodeReq extends RequestOption {

	public String DeviceId;
	public String Pwd;
	public String AccessToken;
	public long CardNo;
}
