package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 设置现金账户密码的请求实体.
 */
public class SetCashAccountPwdReq extends RequestOption {

    /**
     * AccessToken.
     */
    public String AccessToken;

    /**
     * CardNo.
     */
    public long CardNo;

    /**
     * ChannelId.
     */
    public String ChannelId;

    /**
     * NewPwd.
     */
    public String NewPwd;

    /**
     * Pwd.
     */
    public String Pwd;

    /**
     * SetType.
     */
    public int SetType;

}
