/*
 * Holds one promotion entry that fastjson parses and that toString turns back into JSON. The
 * setters and getters use different JSON key names. A payload read with the keys Id, Type and
 * UpperLimit is therefore written back out under PromotionId, PromotionType and Upperlimit.
 */
package com.velralio.myelong.entity.others;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.myelong.entity.BaseParam;

public class HotelCoupon extends BaseParam {

	public static final String TAG = "HotelCoupon";

	private static final long serialVersionUID = 1L;
	private long PromotionId = 0;
	private int PromotionType = 0;
	private int UpperLimit;
	public int TrueUpperlimit;

	public int ProHotelProductID = 0;

	public double DiscountRate;

	@JSONField(name = "DiscountRate")
	public double getDiscountRate() {
		return DiscountRate;
	}

	@JSONField(name = "DiscountRate")
	public void setDiscountRate(double discountRate) {
		DiscountRate = discountRate;
	}

	/**
	 * The input key Id lands here, and the getter below emits it as PromotionId, so a parsed
	 * "Id":7 prints as "PromotionId":7.
	 */
	@JSONField(name = "Id")
	public void setPromotionId(long promotionId) {
		PromotionId = promotionId;
	}

	@JSONField(name = "PromotionId")
	public long getPromotionId() {
		return PromotionId;
	}

	@JSONField(name = "Type")
	public void setPromotionType(int promotionType) {
		PromotionType = promotionType;
	}

	@JSONField(name = "PromotionType")
	public int getPromotionType() {
		return PromotionType;
	}

	@JSONField(name = "UpperLimit")
	public void setUpperLimit(int upperlimit) {
		UpperLimit = upperlimit;
	}

	@JSONField(name = "Upperlimit")
	public int getUpperLimit() {
		return UpperLimit;
	}

	@JSONField(name = "TrueUpperlimit")
	public int getTrueUpperlimit() {
		return TrueUpperlimit;
	}

	@JSONField(name = "ProHotelProductID")
	public int getProHotelProductID() {
		return ProHotelProductID;
	}

	@Override
	public String toString() {
		// Serializes through the annotated getters, so TrueUpperlimit and ProHotelProductID appear
		// in the output even though they have no annotated setter.
		return JSON.toJSONString(this);
	}

}
