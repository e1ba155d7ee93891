/*
 * Request to remove one frequent-traveller record by CustomerId under the card number, with
 * password and token.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * Both long ids default to 0 when not assigned.
 */
public class DeleteCustomerReq extends RequestOption {

    /**
     * 当前登录的会员卡号
     */
    public long CardNo;

    /**
     * 顾客Id（即常用旅客Id）
     */
    public long CustomerId;

    /**
     * 当前登录用户密码
     */
    public String Pwd;
    /**
     * 当前登录用户token
     */
    public String AccessToken;
}
