/*
 * Paged request for the member's favourite products. It carries an image size choice, card number,
 * token and a nested Header for device and client details, with two enums naming the allowed
 * kinds.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * ImageSizeType defaults to 0 when unset, which is outside the listed values 1 to 4.
 */
public class GetGrouponFavoritesReq extends RequestOption {
    /**
     * 图片返回类型：关联枚举ImageSizeType；
     * - 不传默认返回原始图片：ImageRaw 值为1；
     * - 1：原始图片 ImageRaw
     * - 2：大图片 ImageLarge
     * - 3：中图片 ImageMedium
     * - 4：小图片 ImageSmall
     */
    public int ImageSizeType;
    /**
     * 分页索引，从1开始。
     */
    public int PageIndex;
    /**
     * 分页尺寸
     */
    public int PageSize;
    /**
     * 卡号
     */
    public long CardNo;
    /**
     * accessToken
     */
    public String AccessToken;

    /**
     * Header is non-static, so it is built as req.new Header().
     */
    public Header header;

    /**
     * These enums repeat the constants of DeleteGrouponFavourateReq but are separate types.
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
