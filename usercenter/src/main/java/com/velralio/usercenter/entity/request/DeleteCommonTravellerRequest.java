/*
 * Removes traveller CustomerId from member CardNo, sending the member password with the request.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class DeleteCommonTravellerRequest extends RequestOption {
	private static final long serialVersionUID = 1L;
	public long CardNo;
	public long CustomerId;
	public String Pwd;
}
