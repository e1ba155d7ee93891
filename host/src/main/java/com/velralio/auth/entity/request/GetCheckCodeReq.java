package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 获取图形验证码的请求实体.
 */
public class GetCheckCodeReq extends RequestOption {

    /**
     * loginNo.
     */
    public String loginNo;

}
