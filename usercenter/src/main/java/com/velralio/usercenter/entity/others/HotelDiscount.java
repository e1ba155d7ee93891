/*
 * Holds one hotel promotion discount, exchanged as JSON through fastjson accessors and printed as
 * JSON by toString. The promotion id and type are read from the keys Id and Type but written back
 * under PromotionId and PromotionType, because their setters and getters carry different
 * annotation names.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotelDiscount implements Serializable
{
    public static final String TAG = "HotelDiscount";
    private static final long serialVersionUID = 1L;
    public double DiscountRate;
    /** 优惠活动唯一id */
    private long PromotionId = 0;
    /** 优惠活动类型 */
    private int PromotionType = 0;

    /**
     * Public fields such as this one can be set directly as well as through their annotated
     * setters.
     */
    public int TrueUpperlimit; // 当前会员卡剩余上限
    public int ProHotelProductID = 0; // 产品ID
    public double MaxDiscount;

    @JSONField(name = "DiscountRate")
    public double getDiscountRate() {
        return DiscountRate;
    }
    @JSONField(name = "DiscountRate")
    public void setDiscountRate( double discountRate) {
        this.DiscountRate = discountRate;
    }

    /**
     * Reading JSON fills this from Id, while the getter below writes it as PromotionId, so a round
     * trip renames the key. The same holds for Type and PromotionType.
     */
    @JSONField(name = "Id")
    public void setPromotionId(long pId) {
        this.PromotionId = pId;
    }
    @JSONField(name ="PromotionId")
    public long getPromotionId() {
        return this.PromotionId;
    }
    @JSONField(name = "Type")
    public void setPromotionType(int pType) {
        this.PromotionType = pType;
    }

    @JSONField(name = "PromotionType")
    public int getPromotionType() {
        return this.PromotionType;
    }

    @JSONField(name = "TrueUpperlimit")
    public void setTrueUpperlimit(int trueUpperlimit) {
        this.TrueUpperlimit = trueUpperlimit;
    }

    @JSONField(name = "TrueUpperlimit")
    public int getTrueUpperlimit() {
        return this.TrueUpperlimit;
    }

    @JSONField(name = "ProHotelProductID")
    public void setProHotelProductID(int proHotelProductID) {
        this.ProHotelProductID = proHotelProductID;
    }

    @JSONField(name = "ProHotelProductID")
    public int getProHotelProductID() {
        return this.ProHotelProductID;
    }

    @JSONField(name = "MaxDiscount")
    public double getMaxDiscount(){
        return this.MaxDiscount;
    }
    @JSONField(name = "MaxDiscount")
    public void setMaxDiscount(double maxDiscount){
        this.MaxDiscount =maxDiscount;
    }
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
