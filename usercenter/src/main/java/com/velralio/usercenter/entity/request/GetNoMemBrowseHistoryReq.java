/*
 * Browsing-history lookup with no card number. The client supplies its location, a business type
 * and the ids to resolve. ids is not initialised and stays null unless set, and the int business
 * type defaults to 0.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

import java.util.List;

/**
 * 酒店浏览历史 map
 */
public class GetNoMemBrowseHistoryReq extends RequestOption {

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
     * 当前城市
     */
    public String             cityId;
    /**
     * 0酒店喜欢，1收藏,2点餐
     */
    public int             businessType;

    /**
     * 0酒店喜欢，1收藏,2点餐时传
     */
    public List<String>             ids;
  
  
}
