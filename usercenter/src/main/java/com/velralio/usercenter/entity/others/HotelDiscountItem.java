/*
 * Plain holder of one points-card discount, with public fields only; toString renders them as a
 * JSON string through fastjson.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class HotelDiscountItem implements Serializable
{
    private static final long serialVersionUID = 1L;
    // 积分卡折扣率
    public int discountRate;
    // 积分卡折抵
    public String discountValue;
    // 有效期
    public String effectiveEndDate;
    public String discountCardId;
    public String cardNo;
    // 当前会员卡折扣上限
    public String maxDiscount;

    @Override
    public String toString()
    {
        return JSON.toJSONString(this);
    }
}
