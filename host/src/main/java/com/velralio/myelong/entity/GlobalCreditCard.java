/*
 * Holds card and certificate details in the form that CreditCardInfo.convertToGlobalCreditCard
 * produces; setters write the private fields and JSONField getters fix the serialized key names.
 * Every string starts empty rather than null, and IsInternationalID starts false.
 */
package com.velralio.myelong.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GlobalCreditCard implements Serializable 
{
	public static final String TAG = "GlobalCreditCard";
	private static final long serialVersionUID = 1L;
	private String CertificateNO = "";// 证件号码
	/**
	 * Defaults to 8001, the same value convertToGlobalCreditCard uses for certificate type 0.
	 */
	private int CertificateType = 8001;// 证件类型
	private String CreditCardNO = "";// 信用卡号
	private String CreditVerifyCode = "";// 信用卡验证码
	/**
	 * Built by convertToGlobalCreditCard as year, dash, month, such as "30-7".
	 */
	private String ExpiredTime = "";// 信用卡有效期
	private String HolderName = "";// 信用卡持卡人姓名
	private boolean IsInternationalID = false;
	private String PaymentCreditCardType = "";// 信用卡类型
	
	public void setCertificateNO(String certificateNO) {
		CertificateNO = certificateNO;
	}
	public void setCertificateType(int certificateType) {
		CertificateType = certificateType;
	}
	public void setCreditCardNO(String creditCardNO) {
		CreditCardNO = creditCardNO;
	}
	public void setCreditVerifyCode(String creditVerifyCode) {
		CreditVerifyCode = creditVerifyCode;
	}
	public void setExpiredTime(String expiredTime) {
		ExpiredTime = expiredTime;
	}
	public void setHolderName(String holderName) {
		HolderName = holderName;
	}
	/**
	 * The only way to set IsInternationalID; convertToGlobalCreditCard does not call it, so it
	 * stays false there.
	 */
	public void setIsInternationalID(boolean isInternationalID) {
		IsInternationalID = isInternationalID;
	}
	public void setPaymentCreditCardType(String paymentCreditCardType) {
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
	 * The getter is named isInternationalID, so the JSONField name keeps the key
	 * IsInternationalID.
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
