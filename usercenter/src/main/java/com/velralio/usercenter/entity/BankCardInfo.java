/*
 * Carries a bank card as fastjson reads and writes it, with the certificate type held as a text
 * word. toBankCardInfo1 copies every field into a BankCardInfo1 and turns that word into an int id
 * through BankCardUtil.certificateWordIdMap; that object's convertToGlobalCreditCard then builds
 * the GlobalCreditCard. Fields are public and only Id has a setter, so other values are assigned
 * directly.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.usercenter.entity.others.BankCardType;
import com.velralio.usercenter.utils.BankCardUtil;

import java.io.Serializable;

public class BankCardInfo implements Serializable
{
	/**
	 * Holds the same text as BankCardInfo1.TAG.
	 */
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
	 * 证件类型（文字形式）
	 */
	public String CertificateType;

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
	 * 手机号
	 */
	public String Mobile;

	/**
	 * 卡历史来源类型
	 */
	public int CardHistoryType;

	/**
	 * Each annotated getter fixes the JSON key to the capitalized field name, so output keys match
	 * the field spelling exactly.
	 */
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
	public String getCertificateType()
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
		// Serializes through fastjson, so the text follows the annotated getters and public
		// fields, including the card number and the verify code.
		return JSON.toJSONString(this);
	}

	@JSONField(serialize = false)
	private int getGlobalCertificateType(int certificateType)
	{
		// Maps a numeric certificate type: 0 gives 8001, 4 gives 8002, and any other value, for
		// example 1, gives 8020.
		return certificateType == 0 ? 8001 : certificateType == 4 ? 8002 : 8020;
	}

	/**
	 * BankCardInfo to BankCardInfo1
	 * 
	 * @return
	 */
	public BankCardInfo1 toBankCardInfo1()
	{
		// Field assignments copy references, so CreditCardType is the same BankCardType object in
		// both cards.
		BankCardInfo1 after = new BankCardInfo1();
		after.Id = Id;
		after.ElongCardNo = ElongCardNo;
		after.CreditCardType = CreditCardType;
		after.CreditCardNumber = CreditCardNumber;
		after.HolderName = HolderName;
		after.VerifyCode = VerifyCode;
		// 将文字形式的证件类型转换为int
		try
		{
			// A word missing from the map, or none, becomes "Others", which convertToGlobalCreditCard
			// maps to 8020. If the lookup throws, the trace is printed and copying goes on.
			after.CertificateType = BankCardUtil.certificateWordIdMap.containsKey(CertificateType)
					? BankCardUtil.certificateWordIdMap.get(CertificateType) : BankCardUtil.certificateWordIdMap.get("Others");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// If the lookup above threw, CertificateType was left at the int default 0, which
		// convertToGlobalCreditCard turns into 8001.
		after.CertificateNumber = CertificateNumber;
		after.ExpireYear = ExpireYear;
		after.ExpireMonth = ExpireMonth;
		after.IsOverdue = IsOverdue;
		after.BankCardType = BankCardType;
		after.Mobile = Mobile;
		after.CardHistoryType = CardHistoryType;
		
		// verifyCreditCardForNewResponse is not set here and stays null in the copy.
		return after;
	}
}
