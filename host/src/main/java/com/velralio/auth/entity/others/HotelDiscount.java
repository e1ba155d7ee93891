/*
 * Holds one hotel-discount promotion: maximum discount, discount rate, promotion id and type,
 * TrueUpperlimit and a product id, with toString returning its fastjson serialization. Unlike
 * HotelCoupon, it has setters for TrueUpperlimit and ProHotelProductID and no UpperLimit.
 */
package com.velralio.auth.entity.others;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.auth.entity.BaseParam;

/**
 * 首页促销 -- 酒店折扣
 */
public class HotelDiscount extends BaseParam {
	public static final String TAG = "HotelDiscount";

	private static final long serialVersionUID = 1L;

	/**
	 * 最高折扣
	 */
	public double MaxDiscount;
	/**
	 * 折扣率
	 */
	public double DiscountRate;

	/**
	 * PromotionId and PromotionType start at 0, which is what remains when the JSON carries no Id
	 * or Type key.
	 */
	private long PromotionId = 0;
	private int PromotionType = 0;

	/**
	 * 折扣价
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
	 * Parsing takes the id from the key Id and the type from the key Type, but the getters and
	 * toString emit them as PromotionId and PromotionType, so output keys differ from input keys.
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

	@JSONField(name = "TrueUpperlimit")
	public void setTrueUpperlimit(int trueDiscount) {
		this.TrueUpperlimit = trueDiscount;
	}

	@JSONField(name = "TrueUpperlimit")
	public int getTrueUpperlimit() {
		return this.TrueUpperlimit;
	}

	@JSONField(name = "ProHotelProductID")
	public void setProHotelProductID(int prohotelproductid) {
		ProHotelProductID = prohotelproductid;
	}

	@JSONField(name = "ProHotelProductID")
	public int getProHotelProductID() {
		return ProHotelProductID;
	}

	@JSONField(name = "MaxDiscount")
	public double getMaxDiscount() {
		return MaxDiscount;
	}

	@JSONField(name = "MaxDiscount")
	public void setMaxDiscount(double maxDiscount) {
		MaxDiscount = maxDiscount;
	}

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

}
