/*
 * Holds an income or expense type, an account type and a card number for fetching account records.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetIncomeAndExpensesRecordReq extends RequestOption{

	public int incomeAndExpensesType;
	public int accountType;
	public long cardNumber;
}
