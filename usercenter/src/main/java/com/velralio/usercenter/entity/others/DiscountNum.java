/*
 * Pairs a sale percentage with a count. Each value has a getter and a setter bound to the
 * capitalised JSON keys SalePercent and Num, so fastjson reads and writes the same keys while the
 * Java fields stay lowercase.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DiscountNum implements Serializable {
    public int salePercent;
    /**
     * 本酒店的realRoomCount
     */
    public int num;

    public DiscountNum() {
    }

    public static final String TAG = "DiscountNum";

    private static final long serialVersionUID = 1;

    @JSONField(name = "SalePercent")
    public int getSalePercent() {
        return salePercent;
    }

    @JSONField(name = "SalePercent")
    public void setSalePercent(int value) {
        this.salePercent = value;
    }

    @JSONField(name = "Num")
    public int getNum() {
        return this.num;
    }

    @JSONField(name = "Num")
    public void setNum(int value) {
        this.num = value;
    }
}
