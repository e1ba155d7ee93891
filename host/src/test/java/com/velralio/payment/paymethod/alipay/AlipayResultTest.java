/*
 * Checks that AlipayResult picks the value inside the braces after resultStatus=, wherever that
 * key sits in the text.
 */
package com.velralio.payment.paymethod.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AlipayResultTest {

    @Test
    public void readsTheStatusThatTellsPaidFromNotPaid() {
        AlipayResult paid = new AlipayResult(
                "resultStatus={9000};memo={};result={partner=\"2088\"&out_trade_no=\"A1\"&success=\"true\"}");
        assertEquals("9000", paid.getResultStatus());

        // Here resultStatus comes after memo, and the status is still found.
        AlipayResult cancelled = new AlipayResult("memo={用户中途取消};resultStatus={6001};result={}");
        assertEquals("6001", cancelled.getResultStatus());
    }

    @Test
    public void aTextWithoutAStatusHasNone() {
        // A 9000 under memo is not taken as a status, and null input gives a null status rather
        // than an exception.
        assertNull(new AlipayResult("memo={9000};result={}").getResultStatus());
        assertNull(new AlipayResult(null).getResultStatus());
    }
}
