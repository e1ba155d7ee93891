/*
 * Holds a token and a numeric card number; both keep default values until set.
 */
package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetUseableCreditsReq extends RequestOption {
	

    public String accessToken;
	public long cardNo;
    
}
