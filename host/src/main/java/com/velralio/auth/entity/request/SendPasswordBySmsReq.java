/*
 * Holds three String fields, each null until the caller assigns it.
 */
package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class SendPasswordBySmsReq extends RequestOption {

	public String checkCode;
	public String deviceId;
	public String mobileNo;
}
