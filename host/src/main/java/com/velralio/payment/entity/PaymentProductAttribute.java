/*
 * Describes what one payment product asks of the user and what it allows. It holds the product and
 * sub-product codes, the ids for product, type and tag, and the bank service rate. It also holds
 * flags for each input the card form may need, and flags for paying with the cash account, coupons
 * or points. These fields mirror the matching ones in VerifyCreditCardForNewResponse, so a
 * verification result can be copied field by field into this object. Every field has a plain
 * getter and setter with no checks.
 */
package com.velralio.payment.entity;

import java.math.BigDecimal;

/**
 * The flags are ints rather than booleans. The response class documents 0 as not needed and 1 as
 * needed, and nothing here limits them to those values.
 */
public class PaymentProductAttribute {

    // 支付交易的产品code
    private String productCode;
    // 支付子交易code
    private String productSubCode;
    // 支付交易的产品
    private int paymentProductId;
    // 支付交易的类型
    private int paymentTypeId;
    // 支付交易的标签
    private int paymentTagsId;
    // 是否海外卡
    private int internationalCard;
    // 支付交易的费率
    private BigDecimal bankServiceRate;
    // 是否需要cvv码
    private int needCvv;
    // 是否需要身份证
    private int needCertificateNo;
    // 是否需要持卡人
    private int needCardHolders;
    // 是否需要过期时间
    private int needExpireDate;
    // 是否需要支付密码
    private int needPaymentPassword;
    // 是否需要持卡人手机号码
    private int needCardholdersPhone;
    // 是否需要手机验证码
    private int needPhoneVerificationCode;
    // 是否需要获取海外卡的用户信息
    private int collectIntercardInfo;
    // 支持现金账户支付（现金支付、报销旅游券）
    private int supportCa;
    // 支持酒店优惠券
    private int supportCoupon;
    // 支持积分支付
    private int supportPoint;

    /**
	 * 需要手机验证码的时长
	 */
	private int needPhoneCodeSec;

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

    public int getInternationalCard() {
        return internationalCard;
    }

    public void setInternationalCard(int internationalCard) {
        this.internationalCard = internationalCard;
    }

    /**
     * May return null, because a BigDecimal field has no default; BigDecimal keeps the rate as an
     * exact decimal rather than a binary double.
     */
    public BigDecimal getBankServiceRate() {
        return bankServiceRate;
    }

    public void setBankServiceRate(BigDecimal bankServiceRate) {
        this.bankServiceRate = bankServiceRate;
    }

    public int getNeedCvv() {
        return needCvv;
    }

    public void setNeedCvv(int needCvv) {
        this.needCvv = needCvv;
    }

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
     * Spelled needCardholdersPhone here but needCardHoldersPhone in
     * VerifyCreditCardForNewResponse, so code that copies by matching property names will miss
     * this pair.
     */
    public int getNeedCardholdersPhone() {
        return needCardholdersPhone;
    }

    public void setNeedCardholdersPhone(int needCardholdersPhone) {
        this.needCardholdersPhone = needCardholdersPhone;
    }

    /**
     * This flag, getSupportCoupon and getSupportPoint are independent of each other; enabling one
     * says nothing about the other two.
     */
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

    /**
     * Sits beside internationalCard: that flag marks a card as overseas, while this one says
     * whether the user's details must be collected for such a card.
     */
    public int getCollectIntercardInfo() {
        return collectIntercardInfo;
    }

    public void setCollectIntercardInfo(int collectIntercardInfo) {
        this.collectIntercardInfo = collectIntercardInfo;
    }

    /**
     * Read together with getNeedPhoneCodeSec, which holds the duration that goes with the phone
     * verification code.
     */
    public int getNeedPhoneVerificationCode() {
        return needPhoneVerificationCode;
    }

    public void setNeedPhoneVerificationCode(int needPhoneVerificationCode) {
        this.needPhoneVerificationCode = needPhoneVerificationCode;
    }

    /**
     * Holds the duration described on its field; the int is 0 when never set.
     */
    public int getNeedPhoneCodeSec() {
        return needPhoneCodeSec;
    }

    public void setNeedPhoneCodeSec(int needPhoneCodeSec) {
        this.needPhoneCodeSec = needPhoneCodeSec;
    }
}
