/*
 * Gathers a payment request on top of the options inherited from RequestOption: the order
 * identifiers, the total amount, the product id and one object per payment method. Each field has
 * a plain getter and setter, and nothing ties the parts together, so the caller decides which
 * method objects to fill.
 */
package com.velralio.payment.entity;

import com.velralio.framework.netmid.request.RequestOption;

public class PayReqEntity extends RequestOption{
    private String trade_no, order_id,business_type, notify_url;
    /**
     * A double total; no code here checks it against the amounts held inside cc or dc.
     */
    private double total_amt;
    private int payment_product_id;
    /**
     * The four method objects stay null until set, so a request can carry any combination of them.
     */
    private CashAccount ca;
    private PayCreditCard cc;
    private DebitCard dc;
    private PayFastCard fast;
    /**
     * A long that is 0 when not set, unlike the credit card number, which PayCreditCard keeps as a
     * string.
     */
    private long cardNo;

    public long getCardNo() {
        return cardNo;
    }
    public void setCardNo(long cardNo) {
        this.cardNo = cardNo;
    }
    public String getBusiness_type() {
        return business_type;
    }
    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }
    public CashAccount getCa() {
        return ca;
    }
    public void setCa(CashAccount ca) {
        this.ca = ca;
    }
    public PayCreditCard getCc() {
        return cc;
    }
    public void setCc(PayCreditCard cc) {
        this.cc = cc;
    }
    public DebitCard getDc() {
        return dc;
    }
    public void setDc(DebitCard dc) {
        this.dc = dc;
    }
    public PayFastCard getFast() {
        return fast;
    }
    public void setFast(PayFastCard fast) {
        this.fast = fast;
    }
    public String getNotify_url() {
        return notify_url;
    }
    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }
    public String getOrder_id() {
        return order_id;
    }
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
    public int getPayment_product_id() {
        return payment_product_id;
    }
    public void setPayment_product_id(int payment_product_id) {
        this.payment_product_id = payment_product_id;
    }
    public double getTotal_amt() {
        return total_amt;
    }
    public void setTotal_amt(double total_amt) {
        this.total_amt = total_amt;
    }
    public String getTrade_no() {
        return trade_no;
    }
    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
}
