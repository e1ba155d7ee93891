/*
 * Holds one hotel promotion as fastjson parses it and writes it back: a full-cut description, a
 * discount rate, a promotion id and type, caps and a product id. The annotated accessors pick the
 * JSON key for each value. For the id, the type and the cap, the key read on parsing differs from
 * the key written on output, so a round trip renames those keys. toString renders the object
 * through the same mapping.
 */
package com.velralio.usercenter.entity.hotel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.myelong.entity.BaseParam;
import com.velralio.usercenter.entity.others.FullCutDesc;

public class HotelCoupon extends BaseParam {

    private static final long serialVersionUID = 1L;

    /**
     * 优惠描述
     */
    public FullCutDesc FullCutDesc;
    /**
     * 折扣
     */
    public double DiscountRate;

    /**
     * 满减优惠劵ID
     */
    private long PromotionId = 0;// 优惠券ID

    public static final String TAG = "HotelCoupon";

    /**
     * 满减类型 20：优惠券Coupon 21：满减FullCut 25：满返Full2Back 26：满折Full2Discount
     * 27：满赠Full2Gift 28：返现Back 29：折扣Discount
     */
    private int PromotionType = 0;// 优惠券类型
    /**
     * 优惠描述上限
     */
    private int UpperLimit;

    /**
     * Only a getter is annotated for this field and there is no setter, so any assignment goes
     * through the public field. It is written out under TrueUpperlimit.
     */
    public int TrueUpperlimit;

    /**
     * It keeps 0 unless assigned through the public field, since no setter exists, and its getter
     * writes it as ProHotelProductID.
     */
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
     * Parsing reads the promotion id from the key Id, but getPromotionId writes it as PromotionId,
     * so input {"Id":5} comes back out as "PromotionId":5.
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
     * The type is read from the key Type and written as PromotionType, so the same renaming
     * applies as for the id.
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
     * The cap is read from UpperLimit but written as Upperlimit; the two keys differ only in the
     * case of the second l.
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
     * Builds the text with JSON.toJSONString, so the output uses the getter keys such as
     * PromotionId and Upperlimit, not the keys the object was parsed from.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
