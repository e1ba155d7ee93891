/*
 * Verifies the account and adds travellers in one request.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.usercenter.entity.others.PassengerItem;

import java.util.List;

/**
 * 验证账号，同步添加旅客
 */


public class VerifyPassengerRequest extends RequestOption{
	private static final long serialVersionUID = 1L;
	
	public List<PassengerItem> passengerList;
	
	public String wrapperId = "oms00000000";
	
	/**
	 * Defaults to the string "1" and is never derived from the size of passengerList here, so it
	 * changes only when assigned.
	 */
	public String passengerTotal = "1";
}
