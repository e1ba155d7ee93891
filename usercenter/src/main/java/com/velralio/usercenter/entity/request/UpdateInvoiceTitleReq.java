/*
 * Invoice title update: the title id, its new value, whether it becomes the default, and the card
 * number.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class UpdateInvoiceTitleReq extends RequestOption {
	public String value;
	public String titleId;
	public boolean defTitle;
	public long CardNo;
}
