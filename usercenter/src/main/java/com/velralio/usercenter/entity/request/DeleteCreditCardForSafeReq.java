/*
 * Deletes a saved card-history entry by its id for a member, with an int history type.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class DeleteCreditCardForSafeReq extends RequestOption {
	public long cardNo;
	public long creditCardHistoryId;
	public int cardHistoryType;
}
