/*
 * Holds the cardholder, certificate and card details for an international hotel payment as mutable
 * string, int and boolean properties. Every string property starts as an empty string and the
 * certificate type starts at 8001, so a new object yields those values rather than nulls. Getters
 * carry fastjson JSONField names that match the capitalized field spellings, and these names set
 * the keys used when the object is written to JSON.
 */
package com.velralio.auth.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 国际酒店信用卡
 * 
 */
public class GlobalCreditCard implements Serializable 
{
	private static final long serialVersionUID = 1L;
	public static final String TAG = GlobalCreditCard.class.getSimpleName();

	/** 持卡人名字 */
	private String HolderName = "";
	/** 持卡人证件号码 */
	private String CertificateNO = "";
	/** 信用卡号码 */
	private String CreditCardNO = "";
	/** 信用卡类型 */
	private String PaymentCreditCardType = "";
	/** 信用卡过期时间 */
	private String ExpiredTime = "";
	/** 信用卡验证码 */
	private String CreditVerifyCode = "";
	/** 持卡人证件类型 */
	private int CertificateType = 8001;
	/** 是否是港澳台或海外居民 */
	private boolean IsInternationalID = false;

	/**
	 * Setters store the argument as given, so passing null replaces the empty-string default and
	 * the matching getter then returns null.
	 */
	public void setCertificateNO(String certificateNO) 
	{
		this.CertificateNO = certificateNO;
	}

	public void setCertificateType(int certificateType) 
	{
		this.CertificateType = certificateType;
	}

	public void setCreditCardNO(String creditCardNO) 
	{
		CreditCardNO = creditCardNO;
	}

	public void setCreditVerifyCode(String creditVerifyCode) 
	{
		CreditVerifyCode = creditVerifyCode;
	}

	public void setExpiredTime(String expiredTime) 
	{
		ExpiredTime = expiredTime;
	}

	public void setHolderName(String holderName) 
	{
		HolderName = holderName;
	}

	public void setIsInternationalID(boolean isInternationalID) 
	{
		IsInternationalID = isInternationalID;
	}

	public void setPaymentCreditCardType(String paymentCreditCardType) 
	{
		PaymentCreditCardType = paymentCreditCardType;
	}

	@JSONField(name = "CertificateNO")
	public String getCertificateNO() {
		return CertificateNO;
	}

	@JSONField(name = "CertificateType")
	public int getCertificateType() {
		return CertificateType;
	}

	@JSONField(name = "CreditCardNO")
	public String getCreditCardNO() {
		return CreditCardNO;
	}

	@JSONField(name = "CreditVerifyCode")
	public String getCreditVerifyCode() {
		return CreditVerifyCode;
	}

	@JSONField(name = "ExpiredTime")
	public String getExpiredTime() {
		return ExpiredTime;
	}

	@JSONField(name = "HolderName")
	public String getHolderName() {
		return HolderName;
	}

	/**
	 * The explicit name keeps the JSON key as IsInternationalID rather than one derived from the
	 * is-prefixed getter name.
	 */
	@JSONField(name = "IsInternationalID")
	public boolean isInternationalID() {
		return IsInternationalID;
	}

	@JSONField(name = "PaymentCreditCardType")
	public String getPaymentCreditCardType() {
		return PaymentCreditCardType;
	}
}
