package com.velralio.payment.entity;

/**
 * One entry of the card history: the card, and the product it pays with when it can pay at once.
 */
public class BankcardHistory {
    private Bankcard bankcard;
    // 可直接支付时的产品属性
    private PaymentProductAttribute paymentProductAttribute;

    public Bankcard getBankcard() {
        return bankcard;
    }

    public void setBankcard(Bankcard bankcard) {
        this.bankcard = bankcard;
    }

    public PaymentProductAttribute getPaymentProductAttribute() {
        return paymentProductAttribute;
    }

    public void setPaymentProductAttribute(PaymentProductAttribute paymentProductAttribute) {
        this.paymentProductAttribute = paymentProductAttribute;
    }
}
