/*
 * Requests area codes, sending only an int language code.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class AreaCodeReq extends RequestOption {

	// {"language":"1"}

	public int language;
}
