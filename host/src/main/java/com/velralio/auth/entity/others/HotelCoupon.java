/*
 * Holds one coupon promotion's discount rate, promotion id and type, upper limits and product id,
 * and returns its fastjson serialization from toString.
 */
package com.velralio.auth.entity.others;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.auth.entity.BaseParam;

/**
 * 首页促销 -- 赠送优惠券
 */
public class HotelCoupon extends BaseParam {
	public static final String TAG = "HotelCoupon";

	private static final long serialVersionUID = 1L;
	/**
	 * 折扣率
	 */
	public double DiscountRate;

	private long PromotionId = 0;
	private int PromotionType = 0;
	private int UpperLimit;

	/**
	 * 折扣价 TrueUpperlimit和UpperLimit 谁传给0，取谁为正确的上限
	 */
	public int TrueUpperlimit;

	public int ProHotelProductID = 0; // 享受优惠的产品id

	@JSONField(name = "DiscountRate")
	public double getDiscountRate() {
		return DiscountRate;
	}

	@JSONField(name = "DiscountRate")
	public void setDiscountRate(double discountRate) {
		DiscountRate = discountRate;
	}

	/**
	 * Incoming JSON fills PromotionId from the key Id, while getPromotionId emits it as
	 * PromotionId. Type and PromotionType below split the same way.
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

	/**
	 * UpperLimit is parsed from the key UpperLimit but written out as Upperlimit, so the output
	 * key differs in case from the input key.
	 */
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

	/**
	 * Returns the fastjson serialization built from the annotated getters, so a logged instance
	 * shows keys such as PromotionId and Upperlimit.
	 */
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

}
