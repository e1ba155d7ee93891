/*
 * Coupon model with the same fields and fastjson mapping as the hotel-package HotelCoupon, but it
 * implements Serializable directly rather than extending BaseParam. The id, type and cap are each
 * read from one JSON key and written under another, so a round trip renames them, and toString
 * renders the result.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotelCoupon implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * FullCutDesc
     */
    public FullCutDesc FullCutDesc;
    /**
     * 折扣
     */
    public double DiscountRate;

    /**
     * 满减优惠劵ID
     */
    private long PromotionId = 0;
    public static final String TAG = "HotelCoupon";

    /**
     * The type defaults to 0, which is none of the promotion codes, until a Type key is parsed.
     */
    private int PromotionType = 0;
    /**
     * 优惠描述上限
     */
    private int UpperLimit;

    /**
     * There is no setter for this field, so it is set through the public field and written under
     * TrueUpperlimit.
     */
    public int TrueUpperlimit;

    public int ProHotelProductID = 0;

    public HotelCoupon() {
    }

    @com.alibaba.fastjson.annotation.JSONField(name = "FullCutDesc")
    public FullCutDesc getFullCutDesc() {
        return FullCutDesc;
    }

    @com.alibaba.fastjson.annotation.JSONField(name = "FullCutDesc")
    public void setFullCutDesc(FullCutDesc value) {
        this.FullCutDesc = value;
    }

    @com.alibaba.fastjson.annotation.JSONField(name = "DiscountRate")
    public double getDiscountRate() {
        return DiscountRate;
    }

    @com.alibaba.fastjson.annotation.JSONField(name = "DiscountRate")
    public void setDiscountRate(double DiscountRate) {
        this.DiscountRate = DiscountRate;
    }

    /**
     * The id is read from Id but written as PromotionId, so {"Id":5} comes back out as
     * "PromotionId":5.
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "Id")
    public void setPromotionId(long value) {
        this.PromotionId = value;
    }

    @com.alibaba.fastjson.annotation.JSONField(name = "PromotionId")
    public long getPromotionId() {
        return this.PromotionId;
    }

    /**
     * The type is read from Type and written as PromotionType.
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "Type")
    public void setPromotionType(int value) {
        this.PromotionType = value;
    }

    @com.alibaba.fastjson.annotation.JSONField(name = "PromotionType")
    public int getPromotionType() {
        return this.PromotionType;
    }

    /**
     * The cap is read from UpperLimit but written as Upperlimit.
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "UpperLimit")
    public void setUpperLimit(int value) {
        this.UpperLimit = value;
    }

    @com.alibaba.fastjson.annotation.JSONField(name = "Upperlimit")
    public int getUpperLimit() {
        return this.UpperLimit;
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
     * Serializes with JSON.toJSONString under the getter keys, not the keys the object was parsed
     * from.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

}
