/*
 * Compact index record for a browsing history item, filled from string values. The numeric setters
 * parse the text and leave the field unchanged when MyElongUtils.isEmptyString reports it empty.
 * The id setters store the string as given.
 */
package com.velralio.usercenter.entity.others;

import com.velralio.usercenter.utils.MyElongUtils;

import java.io.Serializable;

/**
 * 浏览历史
 */

public class BrowseHistoryIndex implements Serializable
{
    private static final long serialVersionUID = 1L;
    public int businessLine;// 酒店为0，火车为1
    public String hotelId;
    public long createTime;
    public String cityId;
    public double latitude;
    public double longitude;

    public void setBusinessLine(String value)
    {
        if (!MyElongUtils.isEmptyString(value))
        {
            // Integer.valueOf throws NumberFormatException for text such as "1a", so bad input
            // aborts the set instead of leaving 0.
            businessLine = Integer.valueOf(value);
        }
    }

    public void setCreateTime(String value)
    {
        if (!MyElongUtils.isEmptyString(value))
        {
            // Long.valueOf parses "1700" to 1700; a decimal such as "1.5" throws instead of being
            // truncated.
            createTime = Long.valueOf(value);
        }
    }

    public void setHotelId(String value)
    {
        this.hotelId = value;
    }

    public void setLongitude(String value)
    {
        if (!MyElongUtils.isEmptyString(value))
        {
            longitude = Double.valueOf(value);
        }
    }

    public void setLatitude(String value)
    {
        if (!MyElongUtils.isEmptyString(value))
        {
            latitude = Double.valueOf(value);
        }
    }

    public void setCityId(String value)
    {
        // No empty check is made here, so an empty or null city id replaces the earlier value.
        cityId = value;
    }
}
