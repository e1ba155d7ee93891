package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 礼品卡充值的请求实体.
 */
public class NewGiftCardRechargeReq extends RequestOption {

    /**
     * CardNo.
     */
    public long CardNo;

    /**
     * GiftCardNo.
     */
    public String GiftCardNo;

    /**
     * GiftCardPwd.
     */
    public String GiftCardPwd;

    /**
     * GraphCode.
     */
    public String GraphCode;

    /**
     * MemberCardNo.
     */
    public long MemberCardNo;

    /**
     * Pwd.
     */
    public String Pwd;
}
