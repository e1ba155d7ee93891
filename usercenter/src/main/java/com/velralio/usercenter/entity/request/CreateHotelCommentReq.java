/*
 * Body for posting a hotel review tied to an order, with stay, room and rating details plus client
 * ip, device and session ids.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

import java.util.Calendar;

public class CreateHotelCommentReq extends RequestOption {

	public String cardNo;
	public String hotelId;
	public String orderId;
	public String Title;
	public String nickName;
	public Calendar checkinDate;
	public int recommend;
	public int source;
	public String roomTypeId;
	public String roomNum;
	public String content;
	public String roomTypeName;
	public String ip;
	public String deviceId;
	public String sessionId;
	/**
	 * travelType is a boxed Integer, so it can be null when unset, unlike recommend and source,
	 * which default to 0.
	 */
	public Integer travelType;
}
