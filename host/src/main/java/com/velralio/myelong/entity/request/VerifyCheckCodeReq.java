/*
 * Carries a single check code for verification.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class VerifyCheckCodeReq extends RequestOption {

    // 验证码
    public String Code;

}
