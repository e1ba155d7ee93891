/*
 * Holds one saved credit card as parsed from JSON, with public fields named like the JSON keys and
 * getters whose JSONField names pin those keys on output. convertToGlobalCreditCard copies the
 * card into a GlobalCreditCard, remapping the certificate type code and joining the expiry year
 * and month into one string.
 */
package com.velralio.myelong.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class CreditCardInfo extends BaseParam {
	public static final String TAG = "CreditCardInfo";
	private static final long serialVersionUID = 1L;
	/**
	 * Public fields let fastjson fill them directly when parsing; only Id also has a setter.
	 */
	public long Id = 0;
	public long ElongCardNo = 0;
	public com.velralio.myelong.entity.CreditCardType CreditCardType;
	public String CreditCardNumber, HolderName, VerifyCode, CertificateNumber;
	public int CertificateType, ExpireYear, ExpireMonth;
	public boolean IsOverdue;

	@JSONField(name = "Id")
	public long getId() {
		return Id;
	}

	@JSONField(name = "Id")
	public void setId(long idParam) {
		Id = idParam;
	}

	@JSONField(name = "ElongCardNo")
	public long getElongCardNo() {
		return ElongCardNo;
	}

	@JSONField(name = "CreditCardType")
	public com.velralio.myelong.entity.CreditCardType getCreditCardType() {
		return CreditCardType;
	}

	@JSONField(name = "CreditCardNumber")
	public String getCreditCardNumber() {
		return CreditCardNumber;
	}

	@JSONField(name = "HolderName")
	public String getHolderName() {
		return HolderName;
	}

	@JSONField(name = "VerifyCode")
	public String getVerifyCode() {
		return VerifyCode;
	}

	@JSONField(name = "CertificateType")
	public int getCertificateType() {
		return CertificateType;
	}

	@JSONField(name = "CertificateNumber")
	public String getCertificateNumber() {
		return CertificateNumber;
	}

	@JSONField(name = "ExpireYear")
	public int getExpireYear() {
		return ExpireYear;
	}

	@JSONField(name = "ExpireMonth")
	public int getExpireMonth() {
		return ExpireMonth;
	}

	/**
	 * The getter is named isIsOverdue, so the JSONField name keeps the output key as IsOverdue.
	 */
	@JSONField(name = "IsOverdue")
	public boolean isIsOverdue() {
		return IsOverdue;
	}

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

	/**
	 * Precondition: CreditCardType must be non-null, since its Name is read. The expiry has no
	 * zero padding: ExpireYear 30 and ExpireMonth 7 give "30-7".
	 */
	@JSONField(serialize = false)
	public GlobalCreditCard convertToGlobalCreditCard() {
		GlobalCreditCard globalCard = new GlobalCreditCard();
		globalCard.setCertificateNO(CertificateNumber);
		globalCard.setCertificateType(getGlobalCertificateType(CertificateType));
		globalCard.setCreditCardNO(CreditCardNumber);
		globalCard.setCreditVerifyCode(VerifyCode);
		globalCard.setExpiredTime(new StringBuilder(String.valueOf(ExpireYear)).append("-").append(ExpireMonth).toString());
		globalCard.setHolderName(HolderName);
		globalCard.setPaymentCreditCardType(CreditCardType.Name);
		return globalCard;
	}

	@JSONField(serialize = false)
	private int getGlobalCertificateType(int certificateType) {
		// Any type other than 0 or 4 falls through to 8020; for example 0 maps to 8001, 4 maps to
		// 8002, and 1 stays 8020.
		int resType = 8020;
		if (certificateType == 0) {
			resType = 8001;
		} else if (certificateType == 4) {
			resType = 8002;
		}
		return resType;
	}
}
