/*
 * Serializable result of checking a credit card: the common IsError, ErrorCode and ErrorMessage
 * fields, a validResult code with its description code and text, card and payment-product
 * identifiers, and a set of int flags for the inputs and features that apply. Every field is
 * private and has a plain getter and setter, with no logic and no defaults beyond Java's, so
 * absent values read as 0, false or null. The numeric codes are not defined in this class, so
 * callers compare them against values kept elsewhere.
 */
package com.velralio.usercenter.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 验证信用卡合法性返回类
 */
public class VerifyCreditCardForNewResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * This class never links the error flag to the code and message, so a true IsError can come
	 * with a null ErrorMessage.
	 */
	private boolean IsError;
	private String ErrorMessage;
	private String ErrorCode;
	/**
	 * validResult is an int result code, separate from the descriptive pair validDescCode and
	 * validDescMessage.
	 */
	private int validResult;
	private int cardCategoryId;
	private String validDescCode;
	private String validDescMessage;
	/**
	 * internationalCard is an int flag too, not a boolean.
	 */
	private int internationalCard;
	/**
	 * Unlike the int fields, this BigDecimal reads as null, not 0, when unset, so it must be
	 * null-checked before arithmetic.
	 */
	private BigDecimal bankServiceRate;
	private int bankcardType;
	/**
	 * paymentProductId, paymentTypeId and paymentTagsId are separate int ids, held next to the
	 * String values productCode and productSubCode.
	 */
	private int paymentProductId;
	private int paymentTypeId;
	private int paymentTagsId;
	private String productCode;
	private String productSubCode;
	/**
	 * Each need field is an int flag rather than a boolean, one for each input the card may
	 * require: CVV, certificate number, card holders, expiry date, payment password, holder phone
	 * and phone code.
	 */
	private int needCvv;
	private int needCertificateNo;
	private int needCardHolders;
	private int needExpireDate;
	private int needPaymentPassword;
	private int needCardHoldersPhone;
	private int needPhoneVerificationCode;// need phone verificationCode
	/** 是否需要二次验证 **/
	private int needPhoneCodeSec;// sendPhoneCode Sec
	/**
	 * The support flags and collectIntercardInfo are ints like the need flags, and each reads as 0
	 * when never set.
	 */
	private int supportCa;
	private int supportCoupon;
	private int supportPoint;
	private int collectIntercardInfo;

	public boolean isIsError() {
		return IsError;
	}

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

	public BigDecimal getBankServiceRate() {
		return bankServiceRate;
	}

	public void setBankServiceRate(BigDecimal bankServiceRate) {
		this.bankServiceRate = bankServiceRate;
	}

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

	public int getNeedPhoneCodeSec() {
		return needPhoneCodeSec;
	}

	public void setNeedPhoneCodeSec(int needPhoneCodeSec) {
		this.needPhoneCodeSec = needPhoneCodeSec;
	}

}
