package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 检查是否需要输入图形码的请求实体.
 */
public class CheckVerifyCodeReq extends RequestOption {

    /**
     * loginNo.
     */
    public String loginNo;
}
