/*
 * Request to remove a product from the member's favourites. It carries the product id, card
 * number, token and a nested Header for device and client details, whose kinds the two enums
 * define.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class DeleteGrouponFavourateReq extends RequestOption {
    /**
     * Header is an inner non-static class, so an instance needs an enclosing request, as in
     * req.new Header().
     */
    public Header header;
    public String ProductID;
    /**
     * 当前用户的CardNo
     */
    public long CardNo;
    /**
     * 当前用户的AccessToken
     */
    public String AccessToken;

    /**
     * These enums have the same constants as those in GetGrouponFavoritesReq but are distinct
     * types, so their values cannot be passed between the two.
     */
    public enum DeviceType {
        Wap, Iphone, Android, IPad, WindowsPhone, AndroidPad, WindowsPad, PC, Robot, Unknown
    }

    public enum ClientType {
        Wap, Iphone, J2me, Android, Ipad, AndroidPad, WindowsPhone, Html5Wap, WindowsPcPad, Unknown
    }

    public class Header {
        public DeviceType deviceType;
        public String deviceId;
        public String osVersion;
        public String version;
        public ClientType clientType;
        public String clientIP;
        public String channelId;
    }
}
