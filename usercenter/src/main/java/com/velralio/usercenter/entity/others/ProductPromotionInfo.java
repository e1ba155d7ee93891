/*
 * Describes one promotion attached to a hotel product, which fastjson decodes. It holds an id, a
 * numeric type, an optional full-cut description, a discount rate and two booking limits. All
 * members are plain stored values, and Id and Type start at 0 when the JSON omits them. The only
 * behaviour is toString, which renders the whole object as JSON.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * ProductPromotionInfo(酒店信息-促销信息)
 */

public class ProductPromotionInfo  implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A constant string equal to the class name; nothing in this class reads it.
	 */
	public static final String TAG = "ProductPromotionInfo";

    /**
     * id,长整型
     */
    private long Id = 0;

    @JSONField(name = "Id")
    public long getId() {
        return Id;
    }

    @JSONField(name = "Id")
    public void setId(long mId) {
        this.Id = mId;
    }

    /**
     * 促销类型
     */
    private int Type = 0;

    @JSONField(name = "Type")
    public int getType() {
        return Type;
    }

    @JSONField(name = "Type")
    public void setType(int mType) {
        this.Type = mType;
    }

    /**
     * 满减
     */
    public FullCutDesc FullCutDesc;

    @JSONField(name = "FullCutDesc")
    public FullCutDesc getFullCutDesc() {
        return FullCutDesc;
    }

    @JSONField(name = "FullCutDesc")
    public void setFullCutDesc(FullCutDesc fullCutDesc) {
        FullCutDesc = fullCutDesc;
    }
    
    
    // 折扣率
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
     * 可定上限
     */
    private int UpperLimit;

    @JSONField(name = "UpperLimit")
    public void setUpperLimit(int upperlimit){
    	this.UpperLimit = upperlimit;
    }
    
    /**
     * This getter's JSON name differs in case from the setter's, so the value is read from the key
     * UpperLimit but written under Upperlimit.
     */
    @JSONField(name = "Upperlimit")
    public int getUpperLimit(){
    	return this.UpperLimit;
    }
    
    /**
     * 真实的房间可定数
     */
    public int  TrueUpperlimit;

	@JSONField(name = "TrueUpperlimit")
	public int getTrueUpperlimit() {
		return TrueUpperlimit;
	}

	@JSONField(name = "TrueUpperlimit")
	public void setTrueUpperlimit(int trueUpperlimit) {
		TrueUpperlimit = trueUpperlimit;
	}

	/**
	 * Calls JSON.toJSONString on this object, so every annotated getter runs, including those of
	 * the nested FullCutDesc. The output keys follow the JSONField names.
	 */
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
}
