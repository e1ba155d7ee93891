/*
 * A saved credit card read from and written to JSON by fastjson. Its public fields are mirrored by
 * getters whose @JSONField names keep the capitalized keys. toString renders the whole card as a
 * JSON string. convertToGlobalCreditCard copies the card into a GlobalCreditCard, translating the
 * certificate type and joining the expiry year and month.
 */
package com.velralio.auth.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class CreditCardInfo extends BaseParam
{
	public static final String TAG = "CreditCardInfo";

	private static final long serialVersionUID = 1L;

	/**
	 * Id and ElongCardNo start at 0 until they are set; only Id has a setter, and the other fields
	 * are written directly.
	 */
	public long Id = 0;

	public long ElongCardNo = 0;

	public CreditCardType CreditCardType;

	public String CreditCardNumber;

	public String HolderName;

	public String VerifyCode;

	public int CertificateType;

	public String CertificateNumber;

	public int ExpireYear;

	public int ExpireMonth;

	/** 是否已过期 */
	public boolean IsOverdue;

	@JSONField(name = "Id")
	public long getId()
	{
		return Id;
	}
	
	@JSONField(name = "Id")
	public void setId(long id)
	{
		this.Id = id;
	}
	
	@JSONField(name = "ElongCardNo")
	public long getElongCardNo()
	{
		return ElongCardNo;
	}
	
	@JSONField(name = "CreditCardType")
	public CreditCardType getCreditCardType()
	{
		return CreditCardType;
	}
	
	@JSONField(name = "CreditCardNumber")
	public String getCreditCardNumber()
	{
		return CreditCardNumber;
	}
	
	@JSONField(name = "HolderName")
	public String getHolderName()
	{
		return HolderName;
	}
	
	@JSONField(name = "VerifyCode")
	public String getVerifyCode()
	{
		return VerifyCode;
	}
	
	@JSONField(name = "CertificateType")
	public int getCertificateType()
	{
		return CertificateType;
	}
	
	@JSONField(name = "CertificateNumber")
	public String getCertificateNumber()
	{
		return CertificateNumber;
	}
	
	@JSONField(name = "ExpireYear")
	public int getExpireYear()
	{
		return ExpireYear;
	}
	
	@JSONField(name = "ExpireMonth")
	public int getExpireMonth()
	{
		return ExpireMonth;
	}

	/**
	 * The explicit name keeps the JSON key as IsOverdue despite the doubled "is" in the getter
	 * name.
	 */
	@JSONField(name = "IsOverdue")
	public boolean isIsOverdue()
	{
		return IsOverdue;
	}
	
	@Override
	public String toString()
	{
		return JSON.toJSONString(this);
	}
	
	@JSONField(serialize = false)
	public GlobalCreditCard convertToGlobalCreditCard()
	{
		GlobalCreditCard globalCard = new GlobalCreditCard();
		globalCard.setCertificateNO(CertificateNumber);
		globalCard.setCertificateType(getGlobalCertificateType(CertificateType));
		globalCard.setCreditCardNO(CreditCardNumber);
		globalCard.setCreditVerifyCode(VerifyCode);
		// The parts are joined without padding, so year 2027 and month 3 give "2027-3".
		globalCard.setExpiredTime(new StringBuilder(String.valueOf(ExpireYear)).append("-").append(ExpireMonth).toString());
		globalCard.setHolderName(HolderName);
		// CreditCardType must be set before this call, because its Name is read directly.
		globalCard.setPaymentCreditCardType(CreditCardType.Name);
		return globalCard;
	}
	
	@JSONField(serialize = false)
	private int getGlobalCertificateType(int certificateType)
    {
        // 0 maps to 8001, 4 maps to 8002, and every other value, including negatives, maps to
        // 8020.
        return certificateType == 0 ? 8001 : (certificateType == 4 ? 8002 : 8020);
    }
}
