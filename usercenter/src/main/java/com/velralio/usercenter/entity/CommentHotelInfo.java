/*
 * Holds one hotel order entry with order and hotel ids, hotel name, arrival and departure dates,
 * and a reply status of 1 or 2.
 */
package com.velralio.usercenter.entity;

import java.io.Serializable;
import java.util.Date;

public class CommentHotelInfo implements Serializable
{

	private static final long serialVersionUID = 1L;

	/**
	 * 状态：1-未回复，2-已有回复
	 */
	public int ClickStatus;

	/**
	 * 订单号
	 */
	public String OrderID;

	/**
	 * 酒店名称
	 */
	public String HotelName;

	/**
	 * 酒店ID
	 */
	public String HotelId;

	/**
	 * 预计到店时间
	 */
	public Date ArriveDate;

	/**
	 * 离店时间
	 */
	public Date LeaveDate;
}
