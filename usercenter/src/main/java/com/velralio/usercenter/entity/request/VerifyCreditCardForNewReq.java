package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * Every numeric field stays 0 when unset, so an unset value cannot be told from an explicit zero.
 */
public class VerifyCreditCardForNewReq extends RequestOption {
    // / <summary>
    // / 账号
    // / </summary>
    public String cardNo;

    // / <summary>
    // / 电子账号
    // / </summary>
    public long CardHistoryId;

    // / <summary>
    // / 电子账号类型
    // / </summary>
    public int CardHistoryType;

    // / <summary>
    // / 帐户类型
    // / </summary>
    public int bizType;

    // / <summary>
    // / 渠道类型
    // / </summary>
    public int channelType;

    // / <summary>
    // / 语言
    // / </summary>
    public int language;

    public String bankcardNo;

}
