/*
 * Plain data holder for one saved card. Each private field is read and written only through its
 * matching getter and setter, with no checks or conversion, so a value comes back exactly as it
 * was set.
 */
package com.velralio.payment.entity;

/**
 * A saved card from the card history. The number is kept encrypted (PaymentUtil.encryptAndEncoding);
 * bankcardValidDate reads year-month, e.g. "2019-6".
 */
public class Bankcard {
    // 卡号（加密）
    private String bankcardNo;
    // 持卡人
    private String bankcardHolder;
    // 2 储蓄卡，其它为信用卡
    private int bankcardType;
    // 有效期
    private String bankcardValidDate;
    // 卡号后四位
    private String bankcardListFourNum;
    // 发卡行
    private int cardCategoryId;
    // 客史id
    private long cardHistoryId;
    // 证件号码
    private String certificateNo;
    // 预留手机号
    private String mobile;
    // 1 有效，0 无效
    private int validResult;

    public String getBankcardNo() {
        return bankcardNo;
    }

    /**
     * Expects the number already encrypted; this setter stores it as given and does not encrypt
     * it.
     */
    public void setBankcardNo(String bankcardNo) {
        this.bankcardNo = bankcardNo;
    }

    public String getBankcardHolder() {
        return bankcardHolder;
    }

    public void setBankcardHolder(String bankcardHolder) {
        this.bankcardHolder = bankcardHolder;
    }

    /**
     * Callers that need the card kind compare this to 2. Any other value, including the 0 of a
     * field never set, counts as a credit card under the field's note.
     */
    public int getBankcardType() {
        return bankcardType;
    }

    public void setBankcardType(int bankcardType) {
        this.bankcardType = bankcardType;
    }

    public String getBankcardValidDate() {
        return bankcardValidDate;
    }

    /**
     * Stored as given, with no check that the text follows the year-month form.
     */
    public void setBankcardValidDate(String bankcardValidDate) {
        this.bankcardValidDate = bankcardValidDate;
    }

    public String getBankcardListFourNum() {
        return bankcardListFourNum;
    }

    public void setBankcardListFourNum(String bankcardListFourNum) {
        this.bankcardListFourNum = bankcardListFourNum;
    }

    public int getCardCategoryId() {
        return cardCategoryId;
    }

    public void setCardCategoryId(int cardCategoryId) {
        this.cardCategoryId = cardCategoryId;
    }

    /**
     * A long that reads 0 when the answer carries no id.
     */
    public long getCardHistoryId() {
        return cardHistoryId;
    }

    public void setCardHistoryId(long cardHistoryId) {
        this.cardHistoryId = cardHistoryId;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * A field never set reads 0, the same as an invalid card.
     */
    public int getValidResult() {
        return validResult;
    }

    public void setValidResult(int validResult) {
        this.validResult = validResult;
    }
}
