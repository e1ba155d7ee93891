package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 删除信用卡安全确认.
 */
public class DeleteCreditCardForSafeReq extends RequestOption {

	
	/**
	 * cardHistoryType.
	 */
	public int cardHistoryType;

	/**
	 * cardNo.
	 */
	public long cardNo;
	
	/**
	 * creditCardHistoryId.
	 */
	public long creditCardHistoryId;
	
}
