/*
 * Holds one coupon owned by a card: its ids, code, value, status and validity date range, with the
 * dates kept as strings. Values live in public fields, and the annotated getters name the JSON
 * keys that fastjson writes. No setters are defined, so values are assigned through the public
 * fields. toString renders the coupon as JSON through those getters.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CouponItem implements Serializable {
    /**
     * 优惠券ID
     */
    public long CouponId = 0;
    /**
     * 优惠券类型ID
     */
    public long CouponTypeId = 0;
    /**
     * 优惠券code
     */
    public String CouponCode;
    /**
     * 优惠券金额
     */
    public int CouponValue = 0;
    /**
     * 使用状态，1没有使用，2已经使用,3取消激活，4作废
     */
    public int Status;
    /**
     * 优惠券生效日期
     */
    public String EffectiveDateFrom;
    /**
     * 优惠券过期日期
     */
    public String EffectiveDateTo;
    /**
     * 优惠券所属卡号
     */
    public long CardNo = 0;

    public CouponItem() {
    }

    public static final String TAG = "CouponItem";

    private static final long serialVersionUID = 1L;

    @JSONField(name = "CouponId")
    public long getCouponId() {
        return CouponId;
    }

    @JSONField(name = "CouponTypeId")
    public long getCouponTypeId() {
        return CouponTypeId;
    }

    @JSONField(name = "CouponCode")
    public String getCouponCode() {
        return CouponCode;
    }

    /**
     * The status is written as stored. The default 0 is none of the listed states, and nothing
     * here checks the value.
     */
    @JSONField(name = "Status")
    public int getStatus() {
        return Status;
    }

    @JSONField(name = "EffectiveDateFrom")
    public String getEffectiveDateFrom() {
        return EffectiveDateFrom;
    }

    /**
     * Both validity dates stay raw strings, so no date is parsed or compared in this class.
     */
    @JSONField(name = "EffectiveDateTo")
    public String getEffectiveDateTo() {
        return EffectiveDateTo;
    }

    @JSONField(name = "CardNo")
    public long getCardNo() {
        return CardNo;
    }

    /**
     * The coupon value is a whole int, so amounts with a fractional part cannot be held here.
     */
    @JSONField(name = "CouponValue")
    public int getCouponValue() {
        return CouponValue;
    }

    /**
     * Serializes with JSON.toJSONString, using the getter keys such as CouponId and CardNo.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
