/*
 * Serializable response carrying an error flag, error code and error message alongside a list of
 * order items.
 */
package com.velralio.usercenter.entity;

import java.io.Serializable;
import java.util.List;

public class OrderListEntity implements Serializable {

	public boolean IsError;
	public String ErrorCode;
	public String ErrorMessage;
	
	public List<OrderListItem> orderList;	

}
