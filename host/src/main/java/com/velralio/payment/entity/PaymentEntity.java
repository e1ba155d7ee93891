package com.velralio.payment.entity;

import java.util.List;

/**
 * Answer of myelong_getPayProdsByOrderId: the amounts and the products the order can be paid with,
 * grouped in tags, then types.
 */
public class PaymentEntity {
    // 订单金额
    private double orderAmount;
    // 还需支付金额
    private double payAmount;
    private List<PaymentTag> paymentTags;

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public List<PaymentTag> getPaymentTags() {
        return paymentTags;
    }

    public void setPaymentTags(List<PaymentTag> paymentTags) {
        this.paymentTags = paymentTags;
    }
}
