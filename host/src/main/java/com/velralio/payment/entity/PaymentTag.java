/*
 * Holds the top level of the payment product tree; AddNewBankCardActivity skips a tag whose type
 * list is null.
 */
package com.velralio.payment.entity;

import java.util.List;

/**
 * A group of payment types.
 */
public class PaymentTag {
    private List<PaymentType> paymentTypes;

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public void setPaymentTypes(List<PaymentType> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }
}
