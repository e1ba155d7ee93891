/*
 * Holds a bank card whose certificate type is already an int id, as produced by
 * BankCardInfo.toBankCardInfo1. convertToGlobalCreditCard turns it into a GlobalCreditCard,
 * mapping the id to 8001, 8002 or 8020 and joining the expiry parts into one string. toString and
 * the annotated getters give its fastjson form.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.usercenter.entity.others.BankCardType;
import com.velralio.usercenter.entity.others.GlobalCreditCard;

import java.io.Serializable;

public class BankCardInfo1 implements Serializable
{
	public static final String TAG = "CreditCardInfo";

	private static final long serialVersionUID = 1L;

	/**
	 * Id(用于新增、修改时用,新增时设为0)
	 */
	public long Id = 0;

	/**
	 * 卡号
	 */
	public long ElongCardNo = 0;

	/**
	 * 所属银行
	 */
	public BankCardType CreditCardType;

	/**
	 * 信用卡号
	 */
	public String CreditCardNumber;

	/**
	 * 持卡人
	 */
	public String HolderName;

	/**
	 * 信用卡验证码
	 */
	public String VerifyCode;

	/**
	 * 证件类型
	 */
	public int CertificateType; // 做全局转换用的(8001:身份证，8002 护照，8020:其他)

	/**
	 * 证件号码
	 */
	public String CertificateNumber;

	/**
	 * 有效期年
	 */
	public int ExpireYear;

	/**
	 * 有效期月
	 */
	public int ExpireMonth;

	/**
	 * 是否过期
	 */
	public boolean IsOverdue;

	/**
	 * 信用卡种类(0、普通信用卡; 1、电子信用卡; 2、超级信用卡)
	 */
	public int BankCardType;

	/**
	 * BankCardInfo.toBankCardInfo1 does not fill this, so it is null on a card that came from that
	 * conversion.
	 */
	public VerifyCreditCardForNewResponse verifyCreditCardForNewResponse;

	/**
	 * 手机号
	 */
	public String Mobile;

	/**
	 * 卡历史来源类型
	 */
	public int CardHistoryType;

	@JSONField(name = "CardHistoryType")
	public int getCardHistoryType()
	{
		return CardHistoryType;
	}

	@JSONField(name = "BankCardType")
	public int getBankCardType()
	{
		return BankCardType;
	}

	@JSONField(name = "Id")
	public long getId()
	{
		return Id;
	}

	@JSONField(name = "Id")
	public void setId(long id)
	{
		Id = id;
	}

	@JSONField(name = "ElongCardNo")
	public long getElongCardNo()
	{
		return ElongCardNo;
	}

	@JSONField(name = "CreditCardType")
	public BankCardType getCreditCardType()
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

	@JSONField(name = "IsOverdue")
	public boolean isIsOverdue()
	{
		return IsOverdue;
	}

	@JSONField(name = "Mobile")
	public String getMobile()
	{
		return Mobile;
	}

	@Override
	public String toString()
	{
		return JSON.toJSONString(this);
	}

	/**
	 * BankCardInfo1 to GlobalCreditCard
	 * 
	 * @return
	 */
	@JSONField(serialize = false)
	public GlobalCreditCard convertToGlobalCreditCard()
	{
		// Copies the certificate, card number, verify code, holder, expiry and bank name into a
		// new GlobalCreditCard. Id, ElongCardNo, Mobile, IsOverdue, BankCardType and
		// CardHistoryType are not carried over.
		GlobalCreditCard globalCard = new GlobalCreditCard();
		globalCard.setCertificateNO(CertificateNumber);
		// For example, an id of 4 becomes 8002 and an id of 7 becomes 8020.
		globalCard.setCertificateType(getGlobalCertificateType(CertificateType));
		globalCard.setCreditCardNO(CreditCardNumber);
		globalCard.setCreditVerifyCode(VerifyCode);
		// The numbers are joined without padding, so ExpireYear 27 and ExpireMonth 3 give "27-3".
		globalCard.setExpiredTime(ExpireYear + "-" + ExpireMonth);
		globalCard.setHolderName(HolderName);
		// Requires CreditCardType to be non-null; a null value throws NullPointerException here.
		globalCard.setPaymentCreditCardType(CreditCardType.Name);

		return globalCard;
	}

	@JSONField(serialize = false)
	private int getGlobalCertificateType(int certificateType)
	{
		// Only 0 and 4 have their own codes; every other value, including negatives, falls through
		// to 8020.
		return certificateType == 0 ? 8001 : certificateType == 4 ? 8002 : 8020;
	}

}
