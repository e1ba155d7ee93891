/*
 * Holds one bonus record as plain private fields with getters and setters: face values, times,
 * recharge type, status and business types. Times are kept as strings and nothing here parses or
 * compares them. The STATUS_ constants give the values Status is documented to take.
 */
package com.velralio.usercenter.entity;

public class BonusRecord
{

	/** -1：付款超时未到账 **/
	public static final int STATUS_OUT = -1;

	/** 0：付款成功未激活 **/
	public static final int STATUS_NEED_ACTIVE = 0;

	/** 1：付款成功已激活 **/
	public static final int STATUS_ACTIVED = 1;

	/** 充值类型（常量） **/
	public static final int TYPE_RECHARGE_CONST = 0;

	/** 充值类型（浮动） **/
	public static final int TYPE_RECHARGE_VAR = 1;

	/** 充值类型（折扣） **/
	public static final int TYPE_RECHARGE_DISCOUNT = 2;

	/**
	 * 代金券可用截止日期
	 */
	private String UsedEndTime;

	/**
	 * 是否当前有效的红包:1有效，0无效
	 */
	private int Effective;

	/**
	 * 红包业务类型
	 */
	private String[] BusinessTypes;

	/**
	 * 活动id
	 */
	private String ActivityId;

	/**
	 * 红包截止日期
	 */
	private String BonusEndTime;

	/**
	 * 红包面值
	 */
	private int BonusFaceValue;

	/**
	 * 充值编号
	 */
	private String BounsRecordId;

	/**
	 * 充值时间
	 */
	private String RechargeTime;

	/**
	 * 代金券领取截至时间
	 */
	private String ReceiveTime;

	/**
	 * 红包名称
	 */
	private String BonusName;

	/**
	 * 充值类型
	 */
	private String RechargeType;

	/**
	 * 充值类型名称
	 */
	private String RechargeTypeName;

	/**
	 * -1：付款超时未到账 <br>
	 * 0：付款成功未激活 <br>
	 * 1：付款成功已激活 <br>
	 */
	private int Status;

	/**
	 * 浮动下标
	 */
	private int FloatStatus;

	/**
	 * 折扣代金券
	 */
	private String DiscountFaceValue;

	public String getUsedEndTime()
	{
		return UsedEndTime;
	}

	/**
	 * UsedEndTime, BonusEndTime and ReceiveTime are separate deadlines per their field notes, and
	 * each is stored as an unparsed string.
	 */
	public void setUsedEndTime(String usedEndTime)
	{
		UsedEndTime = usedEndTime;
	}

	public int getEffective()
	{
		return Effective;
	}

	/**
	 * Accepts any int; the field is documented as 1 for a currently valid bonus and 0 for not, and
	 * no check is made.
	 */
	public void setEffective(int effective)
	{
		Effective = effective;
	}

	/**
	 * Returns the stored array itself, so changes made by the caller show up in this record.
	 */
	public String[] getBusinessTypes()
	{
		return BusinessTypes;
	}

	/**
	 * Keeps the caller's array reference rather than a copy.
	 */
	public void setBusinessTypes(String[] businessTypes)
	{
		BusinessTypes = businessTypes;
	}

	public String getActivityId()
	{
		return ActivityId;
	}

	public void setActivityId(String activityId)
	{
		ActivityId = activityId;
	}

	public String getBonusEndTime()
	{
		return BonusEndTime;
	}

	public void setBonusEndTime(String bonusEndTime)
	{
		BonusEndTime = bonusEndTime;
	}

	public int getBonusFaceValue()
	{
		return BonusFaceValue;
	}

	public void setBonusFaceValue(int bonusFaceValue)
	{
		BonusFaceValue = bonusFaceValue;
	}

	/**
	 * The getter keeps the field's spelling, so its bean property name is bounsRecordId.
	 */
	public String getBounsRecordId()
	{
		return BounsRecordId;
	}

	public void setBounsRecordId(String bounsRecordId)
	{
		BounsRecordId = bounsRecordId;
	}

	public String getRechargeTime()
	{
		return RechargeTime;
	}

	public void setRechargeTime(String rechargeTime)
	{
		RechargeTime = rechargeTime;
	}

	public String getReceiveTime()
	{
		return ReceiveTime;
	}

	public void setReceiveTime(String receiveTime)
	{
		ReceiveTime = receiveTime;
	}

	public String getBonusName()
	{
		return BonusName;
	}

	public void setBonusName(String bonusName)
	{
		BonusName = bonusName;
	}

	public String getRechargeType()
	{
		return RechargeType;
	}

	public void setRechargeType(String rechargeType)
	{
		RechargeType = rechargeType;
	}

	public String getRechargeTypeName()
	{
		return RechargeTypeName;
	}

	public void setRechargeTypeName(String rechargeTypeName)
	{
		RechargeTypeName = rechargeTypeName;
	}

	public int getStatus()
	{
		return Status;
	}

	/**
	 * Any int is stored; values other than STATUS_OUT, STATUS_NEED_ACTIVE and STATUS_ACTIVED are
	 * not rejected.
	 */
	public void setStatus(int status)
	{
		Status = status;
	}

	public int getFloatStatus()
	{
		return FloatStatus;
	}

	public void setFloatStatus(int floatStatus)
	{
		FloatStatus = floatStatus;
	}

	public String getDiscountFaceValue()
	{
		return DiscountFaceValue;
	}

	/**
	 * Kept as a string, unlike the int BonusFaceValue, so any formatting stays as received.
	 */
	public void setDiscountFaceValue(String discountFaceValue)
	{
		DiscountFaceValue = discountFaceValue;
	}

}
