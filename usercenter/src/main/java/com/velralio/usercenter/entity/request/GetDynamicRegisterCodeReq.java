/*
 * Requests a one-time registration code for the given mobile number.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetDynamicRegisterCodeReq extends RequestOption {
	/**
	 * {"mobileNo":"13355555555"}
	 */
	public String mobileNo;
}
