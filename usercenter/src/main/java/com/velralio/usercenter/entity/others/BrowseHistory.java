/*
 * One entry in the browsing history list, holding its business type, browse time, a selection flag
 * and a sort label. Hotel details sit in the nested hotelBrowseHistory, which is null until set.
 */
package com.velralio.usercenter.entity.others;

import java.io.Serializable;
import java.util.Date;

/**
 * 浏览历史
 */

public class BrowseHistory implements Serializable
{
    public BrowseHistory()
    {

    }

    private static final long serialVersionUID = 1L;

    public int businessType;// 酒店为0，火车为1
    public Date browseTime;
    /**
     * This flag starts false and frontSortName starts empty rather than null.
     */
    public boolean isSelected = false;// 默认未被选中
    public String frontSortName = "";
    public HotelBrowseHistory hotelBrowseHistory;// 浏览酒店、、待添加机票数据模型。。。

}
