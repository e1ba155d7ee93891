/*
 * Groups a token, a numeric card number and a password for one request.
 */
package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetCouponValueReq extends RequestOption {
    public String AccessToken;
    public long CardNo;
    public String Pwd;
}
