/*
 * Holds one card's details as public fields and exposes them to fastjson through annotated
 * getters, so the JSON text from toString uses the keys named in each annotation.
 * convertToGlobalCreditCard copies the same data into a GlobalCreditCard, translating the int
 * certificate type into another numeric code and joining the expiry parts into one string. Fields
 * without getters, such as the String certificateType, carry their annotation on the field itself.
 */
package com.velralio.payment.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.auth.entity.CreditCardType;
import com.velralio.auth.entity.GlobalCreditCard;
import com.velralio.framework.netmid.request.RequestOption;

/**
 * Card record mapped by fastjson. Each getter's JSONField fixes the JSON key, so renaming a getter
 * leaves the key unchanged.
 */
public class CreditCardInfo extends RequestOption {
    public static final String TAG = "CreditCardInfo";
    private static final long serialVersionUID = 1L;
    public int CardHistoryType;
    public int BankCardType;
    public long Id = 0;
    public long ElongCardNo = 0L;
    public CreditCardType CreditCardType;
    public String CreditCardNumber;
    public String VerifyCode;
    /**
     * The int CertificateType and the String certificateType differ only in case, and their JSON
     * keys must stay distinct.
     */
    @JSONField(name = "CertificateType")
    public int CertificateType;
    /**
     * This String field has no getter, so its field-level annotation alone sets its lowercase key.
     */
    @JSONField(name = "certificateType")
    public String certificateType;
    public String CertificateNumber;
    public int ExpireYear;
    public int ExpireMonth;
    public String HolderName;
    public String Mobile;
    public boolean IsOverdue;

    @JSONField(name = "CardHistoryType")
    public int getCardHistoryType() {
        return this.CardHistoryType;
    }

    @JSONField(name = "BankCardType")
    public int getBankCardType() {
        return this.BankCardType;
    }

    @JSONField(name = "Id")
    public long getId() {
        return this.Id;
    }

    /**
     * Id is the only field with a setter; the rest are public fields.
     */
    @JSONField(name = "Id")
    public void setId(long Id) {
        this.Id = Id;
    }

    @JSONField(name = "ElongCardNo")
    public long getElongCardNo() {
        return this.ElongCardNo;
    }

    @JSONField(name = "CreditCardType")
    public CreditCardType getCreditCardType() {
        return this.CreditCardType;
    }

    @JSONField(name = "CreditCardNumber")
    public String getCreditCardNumber() {
        return this.CreditCardNumber;
    }

    @JSONField(name = "HolderName")
    public String getHolderName() {
        return this.HolderName;
    }

    @JSONField(name = "VerifyCode")
    public String getVerifyCode() {
        return this.VerifyCode;
    }

    @JSONField(name = "CertificateType")
    public int getCertificateType() {
        return this.CertificateType;
    }

    @JSONField(name = "CertificateNumber")
    public String getCertificateNumber() {
        return this.CertificateNumber;
    }

    @JSONField(name = "ExpireYear")
    public int getExpireYear() {
        return this.ExpireYear;
    }

    @JSONField(name = "ExpireMonth")
    public int getExpireMonth() {
        return this.ExpireMonth;
    }

    /**
     * The boolean getter's name starts with "is", and the annotation pins its key to IsOverdue,
     * whatever the name.
     */
    @JSONField(name = "IsOverdue")
    public boolean isIsOverdue() {
        return this.IsOverdue;
    }

    @JSONField(name = "Mobile")
    public String getMobile() {
        return this.Mobile;
    }

    /**
     * Returns the fastjson text of this object rather than a field list.
     */
    public String toString() {
        return JSON.toJSONString(this);
    }

    /**
     * The annotation marks this converter as excluded from serialization, so it adds no key to the
     * JSON text.
     */
    @JSONField(serialize = false)
    public GlobalCreditCard convertToGlobalCreditCard() {
        GlobalCreditCard mGlobalCreditCard = new GlobalCreditCard();
        mGlobalCreditCard.setCertificateNO(this.CertificateNumber);
        mGlobalCreditCard.setCertificateType(
                getGlobalCertificateType(this.CertificateType));
        mGlobalCreditCard.setCreditCardNO(this.CreditCardNumber);
        mGlobalCreditCard.setCreditVerifyCode(this.VerifyCode);
        // The parts are joined without zero padding, so a month of 7 gives a string ending in
        // "-7", not "-07".
        mGlobalCreditCard.setExpiredTime(this.ExpireYear + "-" + this.ExpireMonth);
        mGlobalCreditCard.setHolderName(this.HolderName);
        // CreditCardType is dereferenced directly, so calling this with a null CreditCardType
        // throws NullPointerException.
        mGlobalCreditCard.setPaymentCreditCardType(this.CreditCardType.Name);
        return mGlobalCreditCard;
    }

    @JSONField(serialize = false)
    private int getGlobalCertificateType(int certificateType) {
        // Only 0 and 4 have their own codes; every other value, negatives included, falls to 8020,
        // so 4 gives 8002 and 1 gives 8020.
        return certificateType == 0 ? 8001 :
                certificateType == 4 ? 8002 : 8020;
    }
}
