package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * Holds a token and a card number, plus two int fields named height and width.
 */
public class GetUnTripOrdersReq extends RequestOption {

    public String AccessToken;
    public long CardNo;
    public int height;
    public int width;
}
