/*
 * Holds one discount promotion for fastjson parsing and for JSON output through toString. Like the
 * coupon entity, it reads the keys Id and Type but writes PromotionId and PromotionType. A
 * parse-then-print round trip therefore renames those two keys.
 */
package com.velralio.myelong.entity.others;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.myelong.entity.BaseParam;

public class HotelDiscount extends BaseParam {

	public static final String TAG = "HotelDiscount";

	private static final long serialVersionUID = 1L;

    private long PromotionId = 0;
	private int PromotionType = 0;
	public int TrueUpperlimit;

	public int ProHotelProductID = 0;

	public double DiscountRate;
	public double MaxDiscount;

	@JSONField(name = "DiscountRate")
	public double getDiscountRate() {
		return DiscountRate;
	}

	@JSONField(name = "DiscountRate")
	public void setDiscountRate(double discountRate) {
		DiscountRate = discountRate;
	}

	/**
	 * Reads the key Id, so a parsed "Id":12 later prints as "PromotionId":12.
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

    /**
     * Unlike in the coupon entity, TrueUpperlimit and ProHotelProductID have setters bound to the
     * same key as their getters.
     */
    @JSONField(name = "TrueUpperlimit")
    public void setTrueUpperlimit(int trueUpperlimit) {
        TrueUpperlimit = trueUpperlimit;
    }

	@JSONField(name = "TrueUpperlimit")
	public int getTrueUpperlimit() {
		return TrueUpperlimit;
	}

    @JSONField(name = "ProHotelProductID")
    public void setProHotelProductID(int proHotelProductID) {
        ProHotelProductID = proHotelProductID;
    }

	@JSONField(name = "ProHotelProductID")
	public int getProHotelProductID() {
		return ProHotelProductID;
	}

    @JSONField(name="MaxDiscount")
    public double getMaxDiscount() {
        return MaxDiscount;
    }
    @JSONField(name="MaxDiscount")
    public void setMaxDiscount(double maxDiscount) {
        MaxDiscount = maxDiscount;
    }
    @Override
	public String toString() {
		// The output keys come from the annotated getters, MaxDiscount included.
		return JSON.toJSONString(this);
	}

}
