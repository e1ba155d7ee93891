package com.velralio.payment.entity;

/**
 * Cash account part of a payment request: the amount taken from the member's cash account.
 */
public class CashAccount {
    private double caAmt;
    // 币种，4601 人民币
    private int caCurrency;
    private String memberCardNo;

    public double getCaAmt() {
        return caAmt;
    }

    public void setCaAmt(double caAmt) {
        this.caAmt = caAmt;
    }

    public int getCaCurrency() {
        return caCurrency;
    }

    public void setCaCurrency(int caCurrency) {
        this.caCurrency = caCurrency;
    }

    public String getMemberCardNo() {
        return memberCardNo;
    }

    public void setMemberCardNo(String memberCardNo) {
        this.memberCardNo = memberCardNo;
    }
}
