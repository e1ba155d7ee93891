/*
 * Fields describing a customer call request: the caller's identity, device and network details,
 * location, desired time and phone number, with no logic.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class CustomerCallReq extends RequestOption {

    public String clientType;

    public String target;

    public String cardNo;

    public String deviceId;

    public String network;

    public String osVersion;

    /**
     * latitude and longitude default to 0.0 when unset, which is a real coordinate rather than a
     * missing one.
     */
    public double latitude;

    public double longitude;

    public String phoneType;

    public String carrier;

    public int desiredTime;

    public String phoneNumber;

}
