package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 获取区域码.
 */
public class AreaCodeReq extends RequestOption {
    /**
     * language.
     */
    public int language;

}
