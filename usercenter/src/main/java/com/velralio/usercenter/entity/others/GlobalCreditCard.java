/*
 * Collects the card and holder details for a credit card payment: card number, verification code,
 * expiry, holder name, certificate type and number, card brand, and an international flag. The
 * setters store each value as given, and the annotated getters name the JSON keys that fastjson
 * writes. So the object is filled through setters and read out as JSON. String fields start as
 * empty strings rather than null, so an unset field is written as "" instead of being left out.
 */
package com.velralio.usercenter.entity.others;

import java.io.Serializable;

public class GlobalCreditCard implements Serializable
{
	public static final String TAG = "GlobalCreditCard";
	private static final long serialVersionUID = 1L;
	private String CertificateNO = "";
	/**
	 * 8001 身份证
	 */
	private int CertificateType = 8001;
	private String CreditCardNO = "";
	private String CreditVerifyCode = "";
	/**
	 * 信用卡有效期
	 */
	private String ExpiredTime = "";
	/**
	 * 持卡人姓名
	 */
	private String HolderName = "";

	/**
	 * This flag defaults to false. Its getter is named isInternationalID, and the annotation keeps
	 * the JSON key as IsInternationalID.
	 */
	private boolean IsInternationalID = false;
	/**
	 * VISA ,MASTER ,AMEX
	 */
	private String PaymentCreditCardType = "";

	/**
	 * Leaves every string empty and the certificate type at 8001, so a caller that never calls
	 * setCertificateType sends type 8001.
	 */
	public GlobalCreditCard()
	{
	}

	/**
	 * @param value
	 *            证件号
	 */
	public void setCertificateNO(String value)
	{
		// Like the other string setters, this accepts null and replaces the "" default, which
		// removes the empty-string guarantee for that field.
		this.CertificateNO = value;
	}

	/**
	 * @param value
	 *            证件类型
	 */
	public void setCertificateType(int value)
	{
		// Any int is accepted here; no list of valid certificate types is checked.
		this.CertificateType = value;
	}

	/**
	 * @param value
	 *            信用卡卡号
	 */
	public void setCreditCardNO(String value)
	{
		this.CreditCardNO = value;
	}

	/**
	 * @param value
	 *            信用卡验证码
	 */
	public void setCreditVerifyCode(String value)
	{
		this.CreditVerifyCode = value;
	}

	/**
	 * @param value
	 *            信用卡有效期
	 */
	public void setExpiredTime(String value)
	{
		this.ExpiredTime = value;
	}

	/**
	 * @param value
	 *            持卡人姓名
	 */
	public void setHolderName(String value)
	{
		this.HolderName = value;
	}

	/**
	 * @param value
	 *            是否是国际信用卡
	 */
	public void setIsInternationalID(boolean value)
	{
		this.IsInternationalID = value;
	}

	/**
	 * @param value
	 *            信用卡类型 VISA ,MASTER ,AMEX
	 */
	public void setPaymentCreditCardType(String value)
	{
		// Nothing checks the value against the listed brands, so any text, including null, is
		// stored and later written out.
		this.PaymentCreditCardType = value;
	}

	/**
	 * @return 证件号
	 */
	@com.alibaba.fastjson.annotation.JSONField(name = "CertificateNO")
	public String getCertificateNO()
	{
		return this.CertificateNO;
	}

	/**
	 * @return 证件类型
	 */
	@com.alibaba.fastjson.annotation.JSONField(name = "CertificateType")
	public int getCertificateType()
	{
		return this.CertificateType;
	}

	/**
	 * @return 信用卡卡号
	 */
	@com.alibaba.fastjson.annotation.JSONField(name = "CreditCardNO")
	public String getCreditCardNO()
	{
		return this.CreditCardNO;
	}

	/**
	 * @return 信用卡验证码
	 */
	@com.alibaba.fastjson.annotation.JSONField(name = "CreditVerifyCode")
	public String getCreditVerifyCode()
	{
		return this.CreditVerifyCode;
	}

	/**
	 * @return 信用卡有效期
	 */
	@com.alibaba.fastjson.annotation.JSONField(name = "ExpiredTime")
	public String getExpiredTime()
	{
		return this.ExpiredTime;
	}

	/**
	 * @return 持卡人姓名
	 */
	@com.alibaba.fastjson.annotation.JSONField(name = "HolderName")
	public String getHolderName()
	{
		return this.HolderName;
	}

	/**
	 * @return 是否是国际信用卡
	 */
	@com.alibaba.fastjson.annotation.JSONField(name = "IsInternationalID")
	public boolean isInternationalID()
	{
		return IsInternationalID;
	}

	/**
	 * @return 信用卡类型
	 */
	@com.alibaba.fastjson.annotation.JSONField(name = "PaymentCreditCardType")
	public String getPaymentCreditCardType()
	{
		return this.PaymentCreditCardType;
	}
}
