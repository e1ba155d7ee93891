/*
 * Second form of the hotel review body: field names are capitalised, source and sessionId are
 * absent, and an ImgList of image entries is added.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.usercenter.entity.HotelCommentImgInfo;

import java.util.Calendar;
import java.util.List;

public class CreateHotelCommentV2Req extends RequestOption {

	public String CardNo;
	public String HotelId;
	public String OrderId;
	public String Title;
	public String NickName;
	public Calendar CheckinDate;
	public int Recommend;
	public String RoomTypeId;
	public String RoomNum;
	public String Content;
	public String RoomTypeName;
	public String Ip;
	public String DeviceId;
	/**
	 * ImgList is not initialised here and stays null unless the caller assigns a list.
	 */
	public List<HotelCommentImgInfo> ImgList;
	/**
	 * travelType keeps its lower-case name, while every other field in this class is capitalised.
	 */
	public Integer travelType;
}
