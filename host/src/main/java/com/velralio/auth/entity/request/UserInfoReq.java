/*
 * Holds a numeric card number, plus token and password strings, for one request.
 */
package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class UserInfoReq extends RequestOption {

    public long cardNo;
    public String accessToken;
    public String pwd;

}
