/*
 * Lists the invoice titles stored for member CardNo.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetInvoiceTitlesReq extends RequestOption {

	public long CardNo;
}
