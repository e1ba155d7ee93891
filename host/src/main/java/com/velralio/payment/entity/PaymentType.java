/*
 * The middle level of the product tree, between tag and product; AddNewBankCardActivity skips a
 * type whose product list is null.
 */
package com.velralio.payment.entity;

import java.util.List;

/**
 * A group of payment products.
 */
public class PaymentType {
    private List<PaymentProduct> paymentProducts;

    public List<PaymentProduct> getPaymentProducts() {
        return paymentProducts;
    }

    public void setPaymentProducts(List<PaymentProduct> paymentProducts) {
        this.paymentProducts = paymentProducts;
    }
}
