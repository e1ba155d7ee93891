/*
 * Fetches coupon codes for one card number, which is held as a String.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetCouponCode4UCenterReq extends RequestOption {
    private static final long serialVersionUID = 1L;
    public String             cardNo;
}
