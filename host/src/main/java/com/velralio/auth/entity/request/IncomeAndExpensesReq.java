package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 点评奖金收支明细.
 */
public class IncomeAndExpensesReq extends RequestOption {

	/**
	 * accountType.
	 */
	public String accountType;
	
	/**
	 * cardNumber.
	 */
	public String cardNumber;
	
	/**
	 * incomeAndExpensesType.
	 */
	public String incomeAndExpensesType;
	
	/**
	 * pageIndex.
	 */
	public String pageIndex;
	
	/**
	 * pageSize.
	 */
	public String pageSize;
	
}
