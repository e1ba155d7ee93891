/*
 * Requests a one-time login code for the given mobile number.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetDynamicLoginCodeReq extends RequestOption {

	/**
	 * {"mobileNo":"12222222"}
	 */
	public String mobileNo;
}
