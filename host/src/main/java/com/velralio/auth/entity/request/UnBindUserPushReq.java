package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 解绑定用户推送的请求实体.
 */
public class UnBindUserPushReq extends RequestOption {

    /**
     * AppType.
     */
    public byte AppType;

    /**
     * ClientType.
     */
    public byte ClientType;

    /**
     * DeviceId.
     */
    public String DeviceId;

    /**
     * PushId.
     */
    public String PushId;

    /**
     * UserId.
     */
    public String UserId;
}
