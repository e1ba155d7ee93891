/*
 * Plain data holder for one bonus coupon record: ids, face values, name, recharge type, business
 * types, several time strings and integer status fields. The class only stores values. It neither
 * checks Status against the STATUS_ constants nor checks the recharge type against the
 * TYPE_RECHARGE_ constants, and it never parses the time strings. Unlike ActiveBonusRecord, it is
 * not Serializable.
 */
package com.velralio.auth.entity;

public class BonusRecord {
	public static final int STATUS_NEED_ACTIVE = 0;
	public static final int STATUS_ACTIVED = 1;
	public static final int STATUS_OUT = -1;
	public static final int TYPE_RECHARGE_CONST = 0;
	public static final int TYPE_RECHARGE_VAR = 1;
	public static final int TYPE_RECHARGE_DISCOUNT = 2;
	private String ActivityId;
	private String BonusEndTime;
	private int BonusFaceValue;
	private String BounsRecordId;
	private String RechargeTime;
	private String ReceiveTime;
	private String BonusName;
	private String RechargeType;
	private String RechargeTypeName;
	/**
	 * The setter keeps the given array reference and the getter returns that same array, so any
	 * caller holding it sees changes made through the others.
	 */
	private String[] BusinessTypes;
	/**
	 * An unset Status defaults to 0, which equals STATUS_NEED_ACTIVE, so a record whose status was
	 * never filled reads as needing activation.
	 */
	private int Status;
	private  int FloatStatus;
	private String UsedEndTime;
	/**
	 * Like Status and FloatStatus, this is a plain int with no range check; any value is stored as
	 * given.
	 */
	private int Effective;
	/**记录折扣券的值 **/
	private String DiscountFaceValue;
	public String getUsedEndTime() {
		return UsedEndTime;
	}
	public void setUsedEndTime(String usedEndTime) {
		UsedEndTime = usedEndTime;
	}
	public int getEffective() {
		return Effective;
	}
	public void setEffective(int effective) {
		Effective = effective;
	}
	public String[] getBusinessTypes() {
		return BusinessTypes;
	}
	public void setBusinessTypes(String[] businessTypes) {
		BusinessTypes = businessTypes;
	}
	public String getActivityId() {
		return ActivityId;
	}
	public void setActivityId(String activityId) {
		ActivityId = activityId;
	}
	public String getBonusEndTime() {
		return BonusEndTime;
	}
	public void setBonusEndTime(String bonusEndTime) {
		BonusEndTime = bonusEndTime;
	}
	public int getBonusFaceValue() {
		return BonusFaceValue;
	}
	public void setBonusFaceValue(int bonusFaceValue) {
		BonusFaceValue = bonusFaceValue;
	}
	public String getBounsRecordId() {
		return BounsRecordId;
	}
	public void setBounsRecordId(String bounsRecordId) {
		BounsRecordId = bounsRecordId;
	}
	public String getRechargeTime() {
		return RechargeTime;
	}
	public void setRechargeTime(String rechargeTime) {
		RechargeTime = rechargeTime;
	}
	public String getReceiveTime() {
		return ReceiveTime;
	}
	public void setReceiveTime(String receiveTime) {
		ReceiveTime = receiveTime;
	}
	public String getBonusName() {
		return BonusName;
	}
	public void setBonusName(String bonusName) {
		BonusName = bonusName;
	}
	public String getRechargeType() {
		return RechargeType;
	}
	public void setRechargeType(String rechargeType) {
		RechargeType = rechargeType;
	}
	public String getRechargeTypeName() {
		return RechargeTypeName;
	}
	public void setRechargeTypeName(String rechargeTypeName) {
		RechargeTypeName = rechargeTypeName;
	}
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public int getFloatStatus() {
		return FloatStatus;
	}
	public void setFloatStatus(int floatStatus) {
		FloatStatus = floatStatus;
	}
	
	public String getDiscountFaceValue() {
		return DiscountFaceValue;
	}
	public void setDiscountFaceValue(String discountFaceValue) {
		DiscountFaceValue = discountFaceValue;
	}

}
