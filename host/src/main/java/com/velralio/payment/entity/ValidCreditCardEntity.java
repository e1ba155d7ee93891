package com.velralio.payment.entity;

/**
 * Answer of payment_ValidCreditCard: the saved card that passed the last-four check.
 */
public class ValidCreditCardEntity {
    private CreditCardInfo creditCardInfo;

    public CreditCardInfo getCreditCardInfo() {
        return creditCardInfo;
    }

    public void setCreditCardInfo(CreditCardInfo creditCardInfo) {
        this.creditCardInfo = creditCardInfo;
    }
}
