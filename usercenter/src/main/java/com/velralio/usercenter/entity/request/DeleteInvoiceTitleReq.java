/*
 * Removes invoice title titleId from the titles of member CardNo.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class DeleteInvoiceTitleReq extends RequestOption {

	public long CardNo;
	public String titleId;
}
