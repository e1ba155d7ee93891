/*
 * Serializable browse-history record: the first four fields are uploaded to the server, the rest
 * are local extras. The numeric setters take strings and parse them.
 */
package com.velralio.usercenter.entity.others;

import com.velralio.usercenter.utils.MyElongUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * 浏览历史节点信息
 */
public class MyElongBrowseHistory implements Serializable {
    private static final long serialVersionUID = 1L;
    /***** 服务端字段 *****/
    public int businessType = 0;// 上传浏览信息对应的业务类型。请参照业务类型号BusinessType，为0时表示 参数无效
    public String hotelId = "";// 当上传 浏览历史 时产品id为酒店id；
    public long cardNo = 0l;// Vip卡number；
    public long browseTime = 0l;// 上传浏览时间
    /***** 本地拓展字段 *****/
    public String deviceId = "";
    public String cityId = "";
    public String longitude = "";
    public String latitude = "";

    public void setBusinessType(String businessType) {
        if (!MyElongUtils.isEmptyString(businessType)) {
            // A non-numeric string throws NumberFormatException; an empty string leaves the
            // earlier value, 0 by default.
            this.businessType = Integer.valueOf(businessType);
        }
    }

    /**
     * Stores the argument unchanged, so null replaces the "" default.
     */
    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setCardNo(String cardNo) {
        if (!MyElongUtils.isEmptyString(cardNo)) {
            // Same rule as setBusinessType: an empty string keeps the earlier card number.
            this.cardNo = Long.valueOf(cardNo);
        }
    }

    public void setBrowseTime(String browseTime) {
        if (!MyElongUtils.isEmptyString(browseTime)) {
            this.browseTime = Long.valueOf(browseTime);
        } else {
            // With no time given, records the current time in milliseconds since the epoch.
            this.browseTime = new Date().getTime();
        }
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

}
