package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 获取团购收藏列表.
 */
public class GetGrouponFavoritesReq extends RequestOption {

    /**
     * AccessToken.
     */
    public String AccessToken;

    /**
     * CardNo.
     */
    public long CardNo;

    /**
     * ImageSizeType.
     */
    public int ImageSizeType;

    /**
     * PageIndex.
     */
    public int PageIndex;

    /**
     * PageSize.
     */
    public int PageSize;

    /**
     * Header.
     */
    public Header header;

    /**
     * 客户端类型.
     *
     */
    public enum ClientType {
        /**
         * Wap
         */
        Wap,

        /**
         * Iphone
         */
        Iphone,

        /**
         * J2me
         */
        J2me,

        /**
         * Android.
         */
        Android,

        /**
         * Ipad.
         */
        Ipad,

        /**
         * AndroidPad.
         */
        AndroidPad,

        /**
         * WindowsPhone.
         */
        WindowsPhone,

        /**
         * Html5Wap.
         */
        Html5Wap,

        /**
         * WindowsPcPad.
         */
        WindowsPcPad,

        /**
         * Unknown.
         */
        Unknown
    }

    /**
     * 设备类型.
     *
     */
    public enum DeviceType {
        /**
         * Wap
         */
        Wap,

        /**
         * Iphone
         */
        Iphone,

        /**
         * Android.
         */
        Android,

        /**
         * Ipad.
         */
        IPad,

        /**
         * WindowsPhone.
         */
        WindowsPhone,

        /**
         * AndroidPad.
         */
        AndroidPad,

        /**
         * WindowsPad.
         */
        WindowsPad,

        /**
         * PC.
         */
        PC,

        /**
         * Robot.
         */
        Robot,

        /**
         * Unknown.
         */
        Unknown
    }

    /**
     * 通用参数封装.
     *
     */
    public class Header {

        /**
         * 响应客户输入渠道号.
         */
        public String channelId;

        /**
         * 响应客户端IP.
         */
        public String clientIP;

        /**
         * 响应客户端.
         */
        public ClientType clientType;

        /**
         * 响应客户端deviceID.
         */
        public String deviceId;

        /**
         * 响应客户端DeviceInfo.
         */
        public DeviceType deviceType;

        /**
         * 响应客户端osVersion.
         */
        public String osVersion;

        /**
         * 响应客户端版本.
         */
        public String version;
    }
}
