/*
 * Credit card verification request whose private fields are reached through getter and setter
 * pairs, and fastjson builds the JSON from those getters. Only the card number and verify code
 * getters carry annotations, so they keep the capitalised keys CreditCardNo and VerifyCode. Every
 * other key comes from its getter name with the first letter lowered, such as creditCardCategory
 * or elongCardNo. Renaming an unannotated getter therefore renames its JSON key.
 */
package com.velralio.usercenter.entity.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.framework.netmid.request.RequestOption;

public class VerifyCreditCardReq extends RequestOption {
    /**
     * 信用卡号
     */
    private String CreditCardNo;
    /**
     * Serialized under the fixed key VerifyCode through the annotation on its getter.
     */
    private String VerifyCode;
    /**
     * 客户端类型
     */
    private int clientType;

    /**
     * 会员卡号
     */
    private String elongCardNo;

    /**
     * 业务类型
     */
    private int businessType;

    /**
     * 卡历史记录id
     */
    private long cardHistoryId;

    /**
     * 卡历史记录类型
     */
    private int cardHistoryType;

    /**
     * 渠道
     */
    private String channelId;

    /**
     * 银行卡类型
     */
    private int bankCardType;

    /**
     * 信用卡类别
     */
    private int creditCardCategory;

    /**
     * 验证token
     */
    private String accessToken;

    public int getCreditCardCategory() {
        return creditCardCategory;
    }

    public void setCreditCardCategory(int creditCardCategory) {
        this.creditCardCategory = creditCardCategory;
    }

    /**
     * Because this getter is annotated, renaming the method leaves the JSON key CreditCardNo
     * unchanged.
     */
    @JSONField(name = "CreditCardNo")
    public String getCreditCardNo() {
        return CreditCardNo;
    }

    public void setCreditCardNo(String creditCardNo) {
        CreditCardNo = creditCardNo;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(int bankCardType) {
        this.bankCardType = bankCardType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * cardHistoryId is a long, so it is written as a JSON number and defaults to 0 when never set,
     * like the int fields here.
     */
    public long getCardHistoryId() {
        return cardHistoryId;
    }

    public void setCardHistoryId(long cardHistoryId) {
        this.cardHistoryId = cardHistoryId;
    }

    public int getCardHistoryType() {
        return cardHistoryType;
    }

    public void setCardHistoryType(int cardHistoryType) {
        this.cardHistoryType = cardHistoryType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    /**
     * The JSON key is elongCardNo, taken from this getter name.
     */
    public String getElongCardNo() {
        return elongCardNo;
    }

    public void setElongCardNo(String elongCardNo) {
        this.elongCardNo = elongCardNo;
    }

    @JSONField(name = "VerifyCode")
    public String getVerifyCode() {
        return VerifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }
}
