package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

import java.util.Date;

/**
 * Type defaults to 0, which is not one of the listed codes, so set it explicitly. StartTime and
 * EndTime stay null unless set.
 */
public class GetHotelOrdersByTypeReq extends RequestOption {

	public long CardNo;
	/**
	 * 1全部订单 2待付款 3已确认 4有房待确认 5 客人取消的订单 6.酒店取消的订单(含已拒绝) 7未点评订单 9已点评的订单 18全额退 19部分退
	 * 20部分退(退剩余间数) 21已入住的订单(前10，过去的)
	 */
	public int Type;
	public int PageSize;// 分页每页显示条数
	public int PageIndex;// 页码

	public Date StartTime;
	public Date EndTime;

}
