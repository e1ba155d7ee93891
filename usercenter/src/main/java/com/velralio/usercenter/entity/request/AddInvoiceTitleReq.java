/*
 * Adds an invoice title for member CardNo, pairing titleId with its value.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class AddInvoiceTitleReq extends RequestOption {

	public long CardNo;
	public String titleId;
	public String value;

}
