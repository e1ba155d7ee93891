package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 图片验证码的请求实体.
 */
public class VerifyCheckCodeReq extends RequestOption {

    /**
     * Code.
     */
    public String Code;
}
