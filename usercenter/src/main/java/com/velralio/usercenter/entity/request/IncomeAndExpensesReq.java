package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 收入支出请求接口
 */
public class IncomeAndExpensesReq extends RequestOption {

	public String pageSize;// 每页显示的数据条数
	public String pageIndex;// 页码
	public String accountType;// 充值中: 1.升级提现中: 2
	public String cardNumber;
	/**
	 * All paging and type values are Strings, so codes such as 6201 go as text.
	 */
	public String incomeAndExpensesType;// 全部：0，充值：6201
	// 退款：6501，赚钱：6101，提现：6102
	// 赚钱：102
}
