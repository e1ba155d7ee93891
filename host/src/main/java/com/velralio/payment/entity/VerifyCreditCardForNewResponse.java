/*
 * Holds the answer to a check of a newly entered credit card, and is Serializable so it can be
 * stored or passed as a whole. IsError, ErrorMessage and ErrorCode report whether the call itself
 * failed. validResult, validDescCode and validDescMessage report whether the card is valid. The
 * remaining fields describe the card and its payment product, with the needX flags defined as 0
 * for not needed and 1 for needed. These product fields share their names with
 * PaymentProductAttribute, apart from the case of needCardHoldersPhone.
 */
package com.velralio.payment.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class VerifyCreditCardForNewResponse implements Serializable {
    /**
     * Kept at 1, so instances serialized earlier still load after compatible field changes; a
     * change that breaks the stored form needs a new value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept apart from validResult: this flag reports whether the request as a whole failed, while
     * validResult reports the card check, so a response carries both.
     */
    private boolean IsError;

    /**
     * Null until set, like every String and BigDecimal field here.
     */
    private String ErrorMessage;

    /**
     * A string code, unlike the int validResult, so compare it with equals and not with ==.
     */
    private String ErrorCode;

    // 合法性验证结果
    private int validResult;

    // 信用卡所属类型
    private int cardCategoryId;

    // 合法性错误码
    private String validDescCode;

    // 合法性错误信息
    private String validDescMessage;

    // 是否海外卡
    private int internationalCard;

    // 支付交易的费率
    private BigDecimal bankServiceRate;

    // 银行卡类型
    private int bankcardType;

    // 支付交易的产品
    private int paymentProductId;

    // 支付交易的标签ID
    private int paymentTagsId;

    // 支付交易的产品code
    private String productCode;

    // 支付交易的类型
    private int paymentTypeId;

    // 支付子交易code
    private String productSubCode;

    // 卡片是否需要cvv信息，定义为0，不需要，定义为1，需要
    private int needCvv;

    // 卡片是否需要填写证件号码，定义为0，不需要，定义为1，需要
    private int needCertificateNo;

    // 卡片是否需要填写持卡人，定义为0，不需要，定义为1，需要
    private int needCardHolders;

    // 卡片是否需要填写过期时间，定义为0，不需要，定义为1，需要
    private int needExpireDate;

    // 卡片是否需要填写预付卡支付密码，定义为0，不需要，定义为1，需要
    private int needPaymentPassword;

    // 卡片是否需要填写信用卡手机号码，定义为0，不需要，定义为1，需要
    private int needCardHoldersPhone;

    // 是否需要手机验证码
    private int needPhoneVerificationCode;

    // 需要手机验证码的时长
    private int needPhoneCodeSec;

    // 是否需要获取海外卡的用户信息
    private int collectIntercardInfo;

    // 支持现金账户支付（现金支付、报销旅游券）
    private int supportCa;

    // 支持酒店优惠券
    private int supportCoupon;

    // 支持积分支付
    private int supportPoint;

    /**
     * Named isIsError because the field itself is IsError and the bean convention adds "is" in
     * front of a boolean property name.
     */
    public boolean isIsError() {
        return IsError;
    }

    /**
     * The lowercase parameter name differs from the capitalized field, so the assignment needs no
     * this prefix.
     */
    public void setIsError(boolean isError) {
        IsError = isError;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    /**
     * An int result; validDescCode and validDescMessage carry the code and the text that go with
     * it.
     */
    public int getValidResult() {
        return validResult;
    }

    public void setValidResult(int validResult) {
        this.validResult = validResult;
    }

    public int getCardCategoryId() {
        return cardCategoryId;
    }

    public void setCardCategoryId(int cardCategoryId) {
        this.cardCategoryId = cardCategoryId;
    }

    public String getValidDescCode() {
        return validDescCode;
    }

    public void setValidDescCode(String validDescCode) {
        this.validDescCode = validDescCode;
    }

    public String getValidDescMessage() {
        return validDescMessage;
    }

    public void setValidDescMessage(String validDescMessage) {
        this.validDescMessage = validDescMessage;
    }

    public int getInternationalCard() {
        return internationalCard;
    }

    public void setInternationalCard(int internationalCard) {
        this.internationalCard = internationalCard;
    }

    /**
     * Null when not set; BigDecimal keeps the rate exact rather than rounding it as a double
     * would.
     */
    public BigDecimal getBankServiceRate() {
        return bankServiceRate;
    }

    public void setBankServiceRate(BigDecimal bankServiceRate) {
        this.bankServiceRate = bankServiceRate;
    }

    /**
     * bankcardType and cardCategoryId both describe the card as ints, and neither is derived from
     * the other here.
     */
    public int getBankcardType() {
        return bankcardType;
    }

    public void setBankcardType(int bankcardType) {
        this.bankcardType = bankcardType;
    }

    public int getPaymentProductId() {
        return paymentProductId;
    }

    public void setPaymentProductId(int paymentProductId) {
        this.paymentProductId = paymentProductId;
    }

    public int getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(int paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public int getPaymentTagsId() {
        return paymentTagsId;
    }

    public void setPaymentTagsId(int paymentTagsId) {
        this.paymentTagsId = paymentTagsId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductSubCode() {
        return productSubCode;
    }

    public void setProductSubCode(String productSubCode) {
        this.productSubCode = productSubCode;
    }

    public int getNeedCvv() {
        return needCvv;
    }

    public void setNeedCvv(int needCvv) {
        this.needCvv = needCvv;
    }

    /**
     * Like the other needX flags, 1 means the form must ask for this input and 0 means it can be
     * left out; other values are not rejected.
     */
    public int getNeedCertificateNo() {
        return needCertificateNo;
    }

    public void setNeedCertificateNo(int needCertificateNo) {
        this.needCertificateNo = needCertificateNo;
    }

    public int getNeedCardHolders() {
        return needCardHolders;
    }

    public void setNeedCardHolders(int needCardHolders) {
        this.needCardHolders = needCardHolders;
    }

    public int getNeedExpireDate() {
        return needExpireDate;
    }

    public void setNeedExpireDate(int needExpireDate) {
        this.needExpireDate = needExpireDate;
    }

    public int getNeedPaymentPassword() {
        return needPaymentPassword;
    }

    public void setNeedPaymentPassword(int needPaymentPassword) {
        this.needPaymentPassword = needPaymentPassword;
    }

    /**
     * The capital H here differs from PaymentProductAttribute.getNeedCardholdersPhone, so code
     * that copies between the two classes must pair these two by hand.
     */
    public int getNeedCardHoldersPhone() {
        return needCardHoldersPhone;
    }

    public void setNeedCardHoldersPhone(int needCardHoldersPhone) {
        this.needCardHoldersPhone = needCardHoldersPhone;
    }

    public int getSupportCa() {
        return supportCa;
    }

    public void setSupportCa(int supportCa) {
        this.supportCa = supportCa;
    }

    public int getSupportCoupon() {
        return supportCoupon;
    }

    public void setSupportCoupon(int supportCoupon) {
        this.supportCoupon = supportCoupon;
    }

    public int getSupportPoint() {
        return supportPoint;
    }

    public void setSupportPoint(int supportPoint) {
        this.supportPoint = supportPoint;
    }

    public int getCollectIntercardInfo() {
        return collectIntercardInfo;
    }

    public void setCollectIntercardInfo(int collectIntercardInfo) {
        this.collectIntercardInfo = collectIntercardInfo;
    }

    public int getNeedPhoneVerificationCode() {
        return needPhoneVerificationCode;
    }

    public void setNeedPhoneVerificationCode(int needPhoneVerificationCode) {
        this.needPhoneVerificationCode = needPhoneVerificationCode;
    }

    /**
     * The duration paired with needPhoneVerificationCode; it is 0 when not set.
     */
    public int getNeedPhoneCodeSec() {
        return needPhoneCodeSec;
    }

    public void setNeedPhoneCodeSec(int needPhoneCodeSec) {
        this.needPhoneCodeSec = needPhoneCodeSec;
    }
}
