/*
 * Snapshot of one hotel as saved in browsing history: address, area and city, comment counts,
 * tags, position, prices, star codes, contact numbers, picture and rating. All of these are public
 * fields with no logic.
 */
package com.velralio.usercenter.entity.others;

import java.io.Serializable;
import java.math.BigDecimal;

public class HotelBrowseHistory implements Serializable {

    private static final long serialVersionUID = 1L;

    public HotelBrowseHistory() {
    }

    public String Address;
    public int BadCommentCount;
    public String BusinessAreaName;
    public String CityId;
    public String CityName;
    public int Coupon;
    public String DiscountHotelTag;
    public String DistrictName;
    public String FirstTimeHalfTag;
    public String FullCutHotelTag;
    public int GoodCommentCount;
    public int Hongbao;
    public long HotelFacilityCode;
    public String HotelId;
    public String HotelName;
    /**
     * TIP: 酒店标签标识，国内包含：1-火爆,2-新,3-特价,4-闪,5-热点,6-超棒,7-首次半价; 国际包含：1-阿拉丁推荐、2-用户好评、3-最新开业；
     */
    public int HotelTag;
    public boolean IsUnsigned;
    public String LastMinutesDesp;
    /**
     * Latitude and Longitude are boxed Doubles, so a missing position stays null rather than
     * reading as 0,0.
     */
    public Double Latitude;
    public Double Longitude;
    /**
     * The prices are BigDecimal so that amounts keep their exact decimals.
     */
    public BigDecimal LowestPrice;
    public BigDecimal LowestPriceSubCoupon;
    public int NewStarCode;
    public String PhoneNumber;
    public String PicUrl;
    public double Rating;
    public int Star;
    public String Tel;
    public int TotalCommentCount;
}
