/*
 * Holds a room type's guarantee rule, filled by fastjson through annotated setters and read by
 * RoomType. The two flags choose the kind of rule: neither set means an unconditional vouch,
 * IsRoomCountVouch works with RoomCount, and IsArriveTimeVouch defers to RoomType's holding-time
 * options. VouchMoneyType chooses how much is charged. This class only stores the date, week and
 * arrival-time fields.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 房型担保描述，房型条款中关于担保的描述信息
 */
public class VouchSet implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * RoomType compares VouchMoneyType with these two values; any other value makes
	 * getVouchMoneyByArriveTime charge nothing in the branches that check the type.
	 */
	public static final int VOUCH_MONEY_TYPE_FIRST_NIGHT_VOUCH = 1;
	public static final int VOUCH_MONEY_TYPE_FULL_NIGHT_VOUCH = 2;

	/**
	 * 是否根据到店时间设置担保限制
	 */
	public boolean IsArriveTimeVouch;
	/**
	 * 是否根据房间数设置担保限制
	 */
	public boolean IsRoomCountVouch;
	/**
	 * 担保的日期限制类型
	 */
	public int DateType;
	/**
	 * 入住周限制
	 */
	public int[] IsWeekEffective;
	/**
	 * 到店结束时间
	 */
	public String ArriveEndTime;
	/**
	 * 到店起始时间
	 */
	public String ArriveStartTime;
	/**
	 * 入住起始日期(日期）
	 */
	public String StartDate;
	/**
	 * 入住结束日期(日期）
	 */
	public String EndDate;
	/**
	 * 全担保间数限制
	 */
	public int RoomCount;
	/**
	 * 1：按首晚价格计算 2：按全部价格计算
	 */
	public int VouchMoneyType;
	/**
	 * 担保描述
	 */
	public String Descrition;

	@JSONField(name = "IsArriveTimeVouch")
	public void setIsArriveTimeVouch(boolean isArriveTimeVouch) {
		IsArriveTimeVouch = isArriveTimeVouch;
	}

	@JSONField(name = "IsRoomCountVouch")
	public void setIsRoomCountVouch(boolean isRoomCountVouch) {
		IsRoomCountVouch = isRoomCountVouch;
	}

	@JSONField(name = "DateType")
	public void setDateType(int dateType) {
		DateType = dateType;
	}

	@JSONField(name = "ArriveEndTime")
	public void setArriveEndTime(String arriveEndTime) {
		ArriveEndTime = arriveEndTime;
	}

	@JSONField(name = "ArriveStartTime")
	public void setArriveStartTime(String arriveStartTime) {
		ArriveStartTime = arriveStartTime;
	}

	@JSONField(name = "StartDate")
	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	@JSONField(name = "EndDate")
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	/**
	 * RoomType treats RoomCount as an inclusive threshold: booking at least this many rooms
	 * triggers a full-price vouch.
	 */
	@JSONField(name = "RoomCount")
	public void setRoomCount(int roomCount) {
		RoomCount = roomCount;
	}

	@JSONField(name = "VouchMoneyType")
	public void setVouchMoneyType(int vouchMoneyType) {
		VouchMoneyType = vouchMoneyType;
	}

	@JSONField(name = "Descrition")
	public void setDescrition(String descrition) {
		Descrition = descrition;
	}

	/**
	 * The array is stored as given, with no copy and no length check.
	 */
	@JSONField(name = "IsWeekEffective")
	public void setIsWeekEffective(int[] isWeekEffective) {
		IsWeekEffective = isWeekEffective;
	}

}
