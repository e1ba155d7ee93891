package com.velralio.usercenter.entity;

import java.util.List;

/**
 * Reply of customers: one page of the member's travellers and how many there are in all.
 */
public class GetCustomerListResp {
	public int TotalCount;
	public List<Customer> Customers;
}
