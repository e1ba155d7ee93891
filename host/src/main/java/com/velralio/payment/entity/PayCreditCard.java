/*
 * Carries the credit-card part of a payment request as a plain bean: the cardholder, card number,
 * verification code, expiry, identity document and amounts. Each field is reached through its own
 * getter and setter, with no checks. PayReqEntity holds one of these in its cc field.
 */
package com.velralio.payment.entity;

public class PayCreditCard {
    /**
     * The verification code is kept as a string, like the card number and expiry below, so leading
     * zeros and any separators pass through unchanged.
     */
    private String card_holder, verify_code, creditCardType;
    private String creditCardName;
    private int certificateType;
    private String credit_card_no;
    /**
     * Amounts are doubles that start at 0, so an unset amount cannot be told apart from a real
     * zero.
     */
    private double cc_amt, cc_customer_service_amt;
    private String id_no, expire_date;
    /**
     * Unlike credit_card_no, this number is a long; it is 0 when never set.
     */
    private long elongCardNo;
    private int cc_currency;
    /**
     * id_type and certificateType are separate ints, and setting one leaves the other unchanged.
     */
    private int id_type;
    public String getCard_holder() {
        return card_holder;
    }
    public void setCard_holder(String card_holder) {
        this.card_holder = card_holder;
    }
    public double getCc_amt() {
        return cc_amt;
    }
    public void setCc_amt(double cc_amt) {
        this.cc_amt = cc_amt;
    }
    public int getCc_currency() {
        return cc_currency;
    }
    public void setCc_currency(int cc_currency) {
        this.cc_currency = cc_currency;
    }
    public double getCc_customer_service_amt() {
        return cc_customer_service_amt;
    }
    public void setCc_customer_service_amt(double cc_customer_service_amt) {
        this.cc_customer_service_amt = cc_customer_service_amt;
    }
    public int getCertificateType() {
        return certificateType;
    }
    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
    }
    public String getCreditCardName() {
        return creditCardName;
    }
    public void setCreditCardName(String creditCardName) {
        this.creditCardName = creditCardName;
    }
    public String getCreditCardType() {
        return creditCardType;
    }
    public void setCreditCardType(String creditCardType) {
        this.creditCardType = creditCardType;
    }
    public String getCredit_card_no() {
        return credit_card_no;
    }
    public void setCredit_card_no(String credit_card_no) {
        this.credit_card_no = credit_card_no;
    }
    public long getElongCardNo() {
        return elongCardNo;
    }
    public void setElongCardNo(long elongCardNo) {
        this.elongCardNo = elongCardNo;
    }
    public String getExpire_date() {
        return expire_date;
    }
    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }
    public String getId_no() {
        return id_no;
    }
    public void setId_no(String id_no) {
        this.id_no = id_no;
    }
    public int getId_type() {
        return id_type;
    }
    public void setId_type(int id_type) {
        this.id_type = id_type;
    }
    public String getVerify_code() {
        return verify_code;
    }
    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
