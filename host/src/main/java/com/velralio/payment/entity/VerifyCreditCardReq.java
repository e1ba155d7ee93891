/*
 * Each field only holds a value; the three int fields read as 0 until set, and nothing here checks
 * the card number or the code.
 */
package com.velralio.payment.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.framework.netmid.request.RequestOption;

/**
 * Request of payment_verifyCreditCard: checks the CVV of a saved card. CreditCardNo and
 * VerifyCode keep their capitalised keys; the others use fastjson's default names.
 */
public class VerifyCreditCardReq extends RequestOption {
    /**
     * 信用卡号
     */
    private String CreditCardNo;
    private String VerifyCode;

    /**
     * 卡历史记录类型
     */
    private int cardHistoryType;

    /**
     * 银行卡类型
     */
    private int bankCardType;

    /**
     * 信用卡类别
     */
    private int creditCardCategory;

    public int getCreditCardCategory() {
        return creditCardCategory;
    }

    public void setCreditCardCategory(int creditCardCategory) {
        this.creditCardCategory = creditCardCategory;
    }

    /**
     * Without this annotation fastjson would take the key from the getter name, giving
     * creditCardNo instead.
     */
    @JSONField(name = "CreditCardNo")
    public String getCreditCardNo() {
        return CreditCardNo;
    }

    /**
     * The parameter differs from the field only in case, so this assignment needs no this prefix.
     */
    public void setCreditCardNo(String creditCardNo) {
        CreditCardNo = creditCardNo;
    }

    public int getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(int bankCardType) {
        this.bankCardType = bankCardType;
    }

    public int getCardHistoryType() {
        return cardHistoryType;
    }

    public void setCardHistoryType(int cardHistoryType) {
        this.cardHistoryType = cardHistoryType;
    }

    @JSONField(name = "VerifyCode")
    public String getVerifyCode() {
        return VerifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }
}
