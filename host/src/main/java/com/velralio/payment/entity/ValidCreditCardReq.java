/*
 * Only stores values: each getter returns what its setter was given, with no length, digit or null
 * checks, and nothing here joins the twelve and the four digits.
 */
package com.velralio.payment.entity;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * Request of payment_ValidCreditCard: checks the last four digits typed for a saved credit card.
 */
public class ValidCreditCardReq extends RequestOption {
    /**
     * A primitive long, so an id that was never set reads as 0 rather than null.
     */
    private long creditCardHistoryId;
    private String businessType;
    private String memberCardNo;
    // 解密后卡号的前12位
    private String firstTwelveNum;
    /**
     * A String, so leading zeros such as 0123 keep all four digits.
     */
    private String lastFourNum;
    private String cardType;
    /**
     * Kept as a String, while creditCardHistoryId is a long; callers must pass this id already in
     * text form.
     */
    private String creditCardTypeId;

    public long getCreditCardHistoryId() {
        return creditCardHistoryId;
    }

    public void setCreditCardHistoryId(long creditCardHistoryId) {
        this.creditCardHistoryId = creditCardHistoryId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getMemberCardNo() {
        return memberCardNo;
    }

    public void setMemberCardNo(String memberCardNo) {
        this.memberCardNo = memberCardNo;
    }

    public String getFirstTwelveNum() {
        return firstTwelveNum;
    }

    public void setFirstTwelveNum(String firstTwelveNum) {
        this.firstTwelveNum = firstTwelveNum;
    }

    public String getLastFourNum() {
        return lastFourNum;
    }

    public void setLastFourNum(String lastFourNum) {
        this.lastFourNum = lastFourNum;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCreditCardTypeId() {
        return creditCardTypeId;
    }

    public void setCreditCardTypeId(String creditCardTypeId) {
        this.creditCardTypeId = creditCardTypeId;
    }
}
