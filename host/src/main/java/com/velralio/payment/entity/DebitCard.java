/*
 * Holds debit-card payment fields as public wrapper values that stay null until assigned.
 */
package com.velralio.payment.entity;

public class DebitCard {
    public Double dc_customer_service_amt, dc_amt;
    public String cancel_url, subject, body, return_url;
    public Integer dc_currency, payment_method, payment_provider_id, external_bank_id;
}
