/*
 * Describes a spend-and-save offer in BigDecimal amounts: the spend threshold, the amount taken
 * off, a cap on the saving and the saving after the cap. Each getter and setter pair binds one
 * capitalised JSON key, so fastjson parses and writes the same names. The class only stores these
 * values and never works out offAmount from the others.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;

public class FullCutDesc implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 满减 满额
     */
    private BigDecimal fullAmount;
    /**
     * 满减 减额
     */
    private BigDecimal cutAmount;
    /**
     * 优惠上限
     */
    private BigDecimal upperLimit;
    /**
     * 限制优惠上限后的优惠金额
     */
    private BigDecimal offAmount;

    @JSONField(name = "FullAmount")
    public BigDecimal getFullAmount() {
        return fullAmount;
    }

    @JSONField(name = "FullAmount")
    public void setFullAmount(BigDecimal fullAmount) {
        this.fullAmount = fullAmount;
    }

    @JSONField(name = "CutAmount")
    public BigDecimal getCutAmount() {
        return cutAmount;
    }

    @JSONField(name = "CutAmount")
    public void setCutAmount(BigDecimal cutAmount) {
        this.cutAmount = cutAmount;
    }

    @JSONField(name = "UpperLimit")
    public BigDecimal getUpperLimit() {
        return upperLimit;
    }

    @JSONField(name = "UpperLimit")
    public void setUpperLimit(BigDecimal upperLimit) {
        this.upperLimit = upperLimit;
    }

    /**
     * offAmount is kept as received and not derived. With a cut of 50 and a cap of 30, it reads 30
     * only if the source sent 30.
     */
    @JSONField(name = "OffAmount")
    public BigDecimal getOffAmount() {
        return offAmount;
    }

    @JSONField(name = "OffAmount")
    public void setOffAmount(BigDecimal offAmount) {
        this.offAmount = offAmount;
    }

    /**
     * The no-argument constructor leaves all four amounts null until the setters run.
     */
    public FullCutDesc() {
    }

}
