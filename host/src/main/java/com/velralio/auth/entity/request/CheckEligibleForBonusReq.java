package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 根据卡号检查是否可使用奖金的请求实体.
 */
public class CheckEligibleForBonusReq extends RequestOption {
    /**
     * flag.
     */
    public int flag;
    /**
     * cardNo.
     */
    public long cardNo;

}
