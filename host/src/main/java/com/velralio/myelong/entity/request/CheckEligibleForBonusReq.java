/*
 * Holds a flag and the login card number for a bonus eligibility check; it is fields only.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class CheckEligibleForBonusReq extends RequestOption{

    public int flag;
    /**
     * Login card number
     */
    public long cardNo;
}
