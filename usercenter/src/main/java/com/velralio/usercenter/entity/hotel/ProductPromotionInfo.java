/*
 * Carries one promotion on a hotel product as fastjson maps it: a full-cut description, a discount
 * rate, an id, a type, an upper limit and a TrueUpperlimit value. Unlike the HotelCoupon classes,
 * the id and type are read and written under the same keys, Id and Type, so they survive a round
 * trip unchanged. The upper limit still parses from UpperLimit and is written as Upperlimit.
 * toString serializes through these annotated accessors.
 */
package com.velralio.usercenter.entity.hotel;

import com.alibaba.fastjson.JSON;
import com.velralio.myelong.entity.BaseParam;
import com.velralio.usercenter.entity.others.FullCutDesc;

public class ProductPromotionInfo extends BaseParam {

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
    private long Id = 0;// 优惠券ID

    public static final String TAG = "ProductPromotionInfo";

    /**
     * 满减类型 20：优惠券Coupon 21：满减FullCut 25：满返Full2Back 26：满折Full2Discount
     * 27：满赠Full2Gift 28：返现Back 29：折扣Discount
     */
    private int Type = 0;// 优惠券类型
    /**
     * 优惠描述上限
     */
    private int UpperLimit;

    /**
     * This field has both a getter and a setter bound to TrueUpperlimit, so unlike UpperLimit it
     * keeps one key through parsing and output.
     */
    public int TrueUpperlimit;

    public ProductPromotionInfo() {
    }

    /**
     * @return the id
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "Id")
    public long getId() {
        // The getter and the setter share the key Id, so {"Id":7} parses into this field and is
        // written back as "Id":7.
        return Id;
    }

    /**
     * @param id the id to set
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "Id")
    public void setId(long id) {
        Id = id;
    }

    /**
     * @return the type
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "Type")
    public int getType() {
        return Type;
    }

    /**
     * @param type the type to set
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "Type")
    public void setType(int type) {
        // The type starts at 0, which is none of the listed promotion codes, until a Type key is
        // parsed or the setter is called.
        Type = type;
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
     * The value is read from UpperLimit but written by getUpperLimit as Upperlimit, so a round
     * trip changes the case of one letter in the key.
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "UpperLimit")
    public void setUpperLimit(int value) {
        this.UpperLimit = value;
    }

    @com.alibaba.fastjson.annotation.JSONField(name = "Upperlimit")
    public int getUpperLimit() {
        return this.UpperLimit;
    }

    @com.alibaba.fastjson.annotation.JSONField(name = "TrueUpperlimit")
    public int getTrueUpperlimit() {
        return this.TrueUpperlimit;
    }

    @com.alibaba.fastjson.annotation.JSONField(name = "TrueUpperlimit")
    public void setTrueUpperlimit(int TrueUpperlimit) {
        this.TrueUpperlimit = TrueUpperlimit;
    }

    /**
     * Renders the object with JSON.toJSONString, using the annotated getter keys.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
