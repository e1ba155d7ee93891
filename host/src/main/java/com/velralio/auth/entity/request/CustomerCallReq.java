package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 打回请求实体.
 */
public class CustomerCallReq extends RequestOption {

    /**
     * cardNo.
     */
    public String cardNo;

    /**
     * carrier.
     */
    public String carrier;

    /**
     * clientType.
     */
    public String clientType;

    /**
     * desiredTime.
     */
    public int desiredTime;

    /**
     * deviceId.
     */
    public String deviceId;

    /**
     * latitude.
     */
    public double latitude;

    /**
     * longitude.
     */
    public double longitude;

    /**
     * network.
     */
    public String network;

    /**
     * osVersion.
     */
    public String osVersion;

    /**
     * phoneNumber.
     */
    public String phoneNumber;

    /**
     * phoneType.
     */
    public String phoneType;

    /**
     * target.
     */
    public String target;

}
