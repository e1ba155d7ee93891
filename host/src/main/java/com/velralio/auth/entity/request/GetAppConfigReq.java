package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 获取配置信息请求实体.
 */
public class GetAppConfigReq extends RequestOption {

    /**
     * AppKey.
     */
    public String AppKey;

}
