package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 删除入住人.
 */
public class DeleteCustomerReq extends RequestOption {

    /**
     * AccessToken.
     */
    public String AccessToken;

    /**
     * CardNo.
     */
    public long CardNo;

    /**
     * CustomerId.
     */
    public long CustomerId;

    /**
     * Pwd.
     */
    public String Pwd;
}
