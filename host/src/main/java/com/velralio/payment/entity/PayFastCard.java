package com.velralio.payment.entity;

/**
 * Quick-pay card slot of PayReqEntity. Quick pay is sent through QuickPayRequstUtil, so nothing
 * fills this slot and it stays null.
 */
public class PayFastCard {
}
