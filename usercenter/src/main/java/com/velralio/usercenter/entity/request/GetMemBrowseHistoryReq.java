/*
 * Member browsing-history query filtered by business type and placed by coordinates and city,
 * reading count entries starting at index. The coordinates are doubles, so an unset location
 * already equals the 0 that their comments ask for on failure.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 获取会员浏览历史
 */
public class GetMemBrowseHistoryReq extends RequestOption {
    private static final long serialVersionUID = 1L;
    /**
     * 经度（定位失败送0）
     */
    public double             longitude;
    /**
     * 纬度（定位失败送0）
     */
    public double             latitude;
    /**
     * 当前城市id
     */
    public String             cityId;
    /**
     * 显示条数
     */
    public int                count;
    /**
     * 索引
     */
    public int                index;
    /**
     * 用户id
     */
    public String             cardNo;
    /**
     * 浏览记录类型: 1.飞机, 2.酒店, 3.团购  42701(酒店喜欢) 42700(收藏)
     */
    public int             businessType;
}
