package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 点评奖金收支明细.
 */
public class GetIncomeAndExpensesRecordReq extends RequestOption {

	/**
	 * accountType.
	 */
	public int accountType;
	
	/**
	 * cardNumber.
	 */
	public long cardNumber;
	
	/**
	 * incomeAndExpensesType.
	 */
	public int incomeAndExpensesType;
	
	
}
