/*
 * Holds the criteria for a hotel list query and turns them into JSON with fastjson, through
 * getters whose @JSONField names fix the keys. A new instance starts with check-in today,
 * check-out tomorrow, a default city, page size 30 and the default multiple-filter value. Callers
 * then change fields directly or through setters. setKeywordPara rewrites the location and text
 * fields from one picked keyword, and clearKeywordPara returns them to a neutral state. clone
 * gives an independent copy, and toString yields the same JSON text.
 */
package com.velralio.usercenter.entity.others;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.myelong.utils.CalendarUtils;
import com.velralio.usercenter.AppConstants;
import com.velralio.usercenter.utils.Utils;

import java.util.Calendar;

/**
 * All fields are public and the setters only assign, so a value can be set either way and nothing
 * checks ranges; SearchType, OrderBy and Filter are meant to hold the SEARCH_TYPE_*, SORTTYPE_*
 * and FILTER_* constants.
 */
public class HotelSearchParam extends RequestOption {

	/**
	 * 普通搜索
	 */
	public static final int SEARCH_TYPE_GENERAL = 0;
	/**
	 * 按经纬度搜索
	 */
	public static final int SEARCH_TYPE_NEARBY = 1;

	/**
	 * 按poi搜索
	 */
	public static final int SEARCH_TYPE_NEARBY_POI = 2;

	/**
	 * 龙萌搜索
	 */
	public static final int SEARCH_TYPE_LM = 3;

	/**
	 * 推荐排序
	 */
	public static final int SORTTYPE_ELONG_RECOMMEND = 0;

	/**
	 * 价格从低到高
	 */
	public static final int SORTTYPE_PRICE = 1;
	/**
	 * 距离由近到远
	 */
	public static final int SORTTYPE_DISTANCE = 2;
	/**
	 * 星级从低到高
	 */
	public static final int SORTTYPE_STAR = 3;

	/**
	 * 价格从高到低
	 */
	public static final int SORTTYPE_PRICE_DESC = 101;

	/**
	 * 星级从高到低
	 */
	public static final int SORTTYPE_STAR_DESC = 103;

	/**
	 * 点评最高
	 */
	public static final int SORTTYPE_COMMENT = 105;

	/**
	 * 不过滤
	 */
	public static final int FILTER_ALL = 0;

	/**
	 * 龙萌客栈列表 1
	 */
	public static final int FILTER_LM = 1;

	/**
	 * 过滤龙萌客栈 2
	 */
	public static final int FILTER_NO_LM = 2;

	/**
	 * Another Filter value; isLMHotelSearch compares only against FILTER_LM, so a query with this
	 * value does not count as one.
	 */
	public static final int FILTER_LONGCUI = 3;

	public static final String TAG = "HotelSearchParam";
	private static final long serialVersionUID = 1L;

	/**
	 * 需要矫正GPS的城市
	 */
	public final static String[] CITYS_NEED_FIXED_GPS = { "香港", "澳门", "台北",
			"高雄", "台中", "屏东", "基隆", "桃园", "新竹", "苗栗", "彰化", "南投" };

	/**
	 * 酒店列表的过滤方式，取值见FILTER_*常量
	 */
	public int Filter;

	public boolean IsNewVersion;

	public boolean IsApartment;

	public boolean IsSearchAgain;
	public boolean IsAroundSale;

	public String AreaType;

	/**
	 * Starts as an empty string while AreaType and AreaName start null; setKeywordPara and
	 * clearKeywordPara set all three to empty strings.
	 */
	public String AreaId = "";

	@JSONField(name = "HasHongbao")
	public boolean isHasHongbao() {
		return HasHongbao;
	}

	@JSONField(name = "AreaType")
	public String getAreaType() {
		return AreaType;
	}

	@JSONField(name = "AreaType")
	public void setAreaType(String areaType) {
		AreaType = areaType;
	}

	@JSONField(name = "AreaId")
	public String getAreaId() {
		return AreaId;
	}

	public void setAreaId(String pAreaId) {
		AreaId = pAreaId;
	}

	public void setHasHongbao(boolean hasHongbao) {
		HasHongbao = hasHongbao;
	}

	/**
	 * 是否有红包
	 */
	public boolean HasHongbao;

	/**
	 * 城市名称
	 */
	public String CityName = "北京";
	/**
	 * 酒店名称
	 */
	public String HotelName = "";
	/**
	 * 最高价格
	 */
	public int HighestPrice = 0;
	/**
	 * 最低价格
	 */
	public int LowestPrice = 0;
	/**
	 * 商圈名称
	 */
	public String AreaName;
	/**
	 * 半径
	 */
	public int Radius = 5000;
	/**
	 * 入住日期
	 */
	public Calendar CheckInDate;
	/**
	 * 离店日期
	 */
	public Calendar CheckOutDate;
	/**
	 * 星级检索条件，-1不过滤
	 */
	public String StarCode = "-1";
	/**
	 * 排序字段类型，取值见SORTTYPE_*常量
	 */
	public int OrderBy = 0;
	/**
	 * 是否是定位
	 */
	public boolean IsPositioning = false;
	/**
	 * 搜索类型，取值见SEARCH_TYPE_*常量
	 */
	public int SearchType = 0;
	/**
	 * 经度
	 */
	public double Longitude = 0;
	/**
	 * 纬度
	 */
	public double Latitude = 0;
	/**
	 * 每页个数
	 */
	public int PageSize = 30;
	/**
	 * 当前页码
	 */
	public int PageIndex = 0;
	/**
	 * 多重过滤条件，按位组合
	 */
	public int MutilpleFilter = 1332;
	/**
	 * 城市id
	 */
	public String CityID = "0101";
	/**
	 * 会员卡号
	 */
	public long CardNo = 0;

	/**
	 * 会员等级
	 */
	public int MemberLevel = 0;

	/**
	 * 智能搜索关键字
	 */
	public String IntelligentSearchText = "";
	/**
	 * 返回币种
	 */
	public String Currency = "RMB";

	/**
	 * 预订房间数
	 */
	public int NumbersOfRoom = 0;

	/**
	 * pageopen事件的type
	 */
	public String pageOpenEvent;

	/**
	 * 酒店品牌筛选参数
	 */
	public String HotelBrandID;
	public String MobileSort;
	public String FacilitiesFilter;
	public String ThemesFilter;

	@JSONField(name = "CityName")
	public String getCityName() {
		return CityName;
	}

	@JSONField(name = "HotelName")
	public String getHotelName() {
		return HotelName;
	}

	@JSONField(name = "HighestPrice")
	public int getHighestPrice() {
		return HighestPrice;
	}

	@JSONField(name = "LowestPrice")
	public int getLowestPrice() {
		return LowestPrice;
	}

	@JSONField(name = "AreaName")
	public String getAreaName() {
		return AreaName;
	}

	@JSONField(name = "Radius")
	public int getRadius() {
		return Radius;
	}

	/**
	 * A null check-in is replaced with the current calendar before formatting, so reading the
	 * date, including through serialization, writes to the field.
	 */
	@JSONField(name = "CheckInDate")
	public String getCheckInDate() {
		if (CheckInDate == null)
			this.CheckInDate = CalendarUtils.getCalendarInstance();
		return Utils.toJSONDate(CheckInDate);
	}

	/**
	 * A null check-out becomes one day after the current time, not after CheckInDate; with
	 * check-in set three days ahead and check-out null, the check-out sent is tomorrow.
	 */
	@JSONField(name = "CheckOutDate")
	public String getCheckOutDate() {
		if (CheckOutDate == null) {
			CheckOutDate = CalendarUtils.getCalendarInstance();
			CheckOutDate.add(Calendar.DAY_OF_MONTH, 1);
		}
		return Utils.toJSONDate(CheckOutDate);
	}

	@JSONField(name = "StarCode")
	public String getStarCode() {
		return StarCode;
	}

	@JSONField(name = "OrderBy")
	public int getOrderBy() {
		return OrderBy;
	}

	@JSONField(name = "IsPositioning")
	public boolean isPositioning() {
		return IsPositioning;
	}

	@JSONField(name = "SearchType")
	public int getSearchType() {
		return SearchType;
	}

	@JSONField(name = "Longitude")
	public double getLongitude() {
		return Longitude;
	}

	@JSONField(name = "Latitude")
	public double getLatitude() {
		return Latitude;
	}

	@JSONField(name = "PageSize")
	public int getPageSize() {
		return PageSize;
	}

	@JSONField(name = "PageIndex")
	public int getPageIndex() {
		return PageIndex;
	}

	@JSONField(name = "Filter")
	public int getFilter() {
		return Filter;
	}

	/**
	 * 
	 * @return 酒店品牌id
	 */
	@JSONField(name = "HotelBrandID")
	public String getHotelBrandID() {
		return HotelBrandID;
	}

	@JSONField(name = "IsSearchAgain")
	public boolean isSearchAgain() {
		return IsSearchAgain;
	}

	@JSONField(name = "MutilpleFilter")
	public int getMutilpleFilter() {
		return MutilpleFilter;
	}

	@JSONField(name = "CityID")
	public String getCityID() {
		return CityID;
	}

	@JSONField(name = "CardNo")
	public long getCardNo() {
		return CardNo;
	}

	@JSONField(name = "MemberLevel")
	public int getMemberLevel() {
		return MemberLevel;
	}

	@JSONField(name = "IsNewVersion")
	public boolean isNewVersion() {
		return IsNewVersion;
	}

	@JSONField(name = "IntelligentSearchText")
	public String getIntelligentSearchText() {
		return IntelligentSearchText;
	}

	@JSONField(name = "MobileSort")
	public String getMobileSort() {
		return MobileSort;
	}

	@JSONField(name = "FacilitiesFilter")
	public String getFacilitiesFilter() {
		return FacilitiesFilter;
	}

	@JSONField(name = "ThemesFilter")
	public String getThemesFilter() {
		return ThemesFilter;
	}

	@JSONField(name = "Currency")
	public String getCurrency() {
		return Currency;
	}

	@JSONField(name = "IsApartment")
	public boolean isIsApartment() {
		return IsApartment;
	}

	@JSONField(name = "IsAroundSale")
	public boolean isIsAroundSale() {
		return IsAroundSale;
	}

	@JSONField(name = "NumbersOfRoom")
	public int getNumbersOfRoom() {
		return NumbersOfRoom;
	}

	@JSONField(name = "CityName")
	public void setCityName(String cityName) {
		CityName = cityName;
	}

	@JSONField(name = "HotelName")
	public void setHotelName(String hotelName) {
		HotelName = hotelName;
	}

	@JSONField(name = "HighestPrice")
	public void setHighestPrice(int highestPrice) {
		HighestPrice = highestPrice;
	}

	@JSONField(name = "LowestPrice")
	public void setLowestPrice(int lowestPrice) {
		LowestPrice = lowestPrice;
	}

	@JSONField(name = "AreaName")
	public void setAreaName(String areaName) {
		AreaName = areaName;
	}

	@JSONField(name = "Radius")
	public void setRadius(int radius) {
		Radius = radius;
	}

	/**
	 * Stores the caller's Calendar object itself, so later changes the caller makes to it alter
	 * this query; passing null makes the getter fill in today on the next read.
	 */
	@JSONField(name = "CheckInDate")
	public void setCheckInDate(Calendar checkInDate) {
		CheckInDate = checkInDate;
	}

	@JSONField(name = "CheckOutDate")
	public void setCheckOutDate(Calendar checkOutDate) {
		CheckOutDate = checkOutDate;
	}

	@JSONField(name = "StarCode")
	public void setStarCode(String starCode) {
		StarCode = starCode;
	}

	@JSONField(name = "OrderBy")
	public void setOrderBy(int orderBy) {
		OrderBy = orderBy;
	}

	@JSONField(name = "IsPositioning")
	public void setIsPositioning(boolean isPositioning) {
		IsPositioning = isPositioning;
	}

	@JSONField(name = "SearchType")
	public void setSearchType(int searchType) {
		SearchType = searchType;
	}

	@JSONField(name = "Longitude")
	public void setLongitude(double longitude) {
		Longitude = longitude;
	}

	@JSONField(name = "Latitude")
	public void setLatitude(double latitude) {
		Latitude = latitude;
	}

	@JSONField(name = "PageSize")
	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}

	@JSONField(name = "PageIndex")
	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}

	@JSONField(name = "Filter")
	public void setFilter(int filter) {
		Filter = filter;
	}

	@JSONField(name = "HotelBrandID")
	public void setHotelBrandID(String hotelBrandID) {
		HotelBrandID = hotelBrandID;
	}

	@JSONField(name = "IsSearchAgain")
	public void setIsSearchAgain(boolean isSearchAgain) {
		IsSearchAgain = isSearchAgain;
	}

	@JSONField(name = "MutilpleFilter")
	public void setMutilpleFilter(int mutilpleFilter) {
		// Replaces the whole bit combination; to add one bit, OR it into the current value as the
		// manual-hotel keyword branch does.
		MutilpleFilter = mutilpleFilter;
	}

	@JSONField(name = "CityID")
	public void setCityID(String cityID) {
		CityID = cityID;
	}

	@JSONField(name = "CardNo")
	public void setCardNo(long cardNo) {
		CardNo = cardNo;
	}

	@JSONField(name = "MemberLevel")
	public void setMemberLevel(int memberLevel) {
		MemberLevel = memberLevel;
	}

	@JSONField(name = "IsNewVersion")
	public void setIsNewVersion(boolean isNewVersion) {
		IsNewVersion = isNewVersion;
	}

	@JSONField(name = "IntelligentSearchText")
	public void setIntelligentSearchText(String intelligentSearchText) {
		IntelligentSearchText = intelligentSearchText;
	}

	@JSONField(name = "MobileSort")
	public void setMobileSort(String mobileSort) {
		MobileSort = mobileSort;
	}

	@JSONField(name = "FacilitiesFilter")
	public void setFacilitiesFilter(String facilitiesFilter) {
		FacilitiesFilter = facilitiesFilter;
	}

	@JSONField(name = "ThemesFilter")
	public void setThemesFilter(String themesFilter) {
		ThemesFilter = themesFilter;
	}

	@JSONField(name = "Currency")
	public void setCurrency(String currency) {
		Currency = currency;
	}

	@JSONField(name = "IsApartment")
	public void setIsApartment(boolean isApartment) {
		IsApartment = isApartment;
	}

	@JSONField(name = "IsAroundSale")
	public void setIsAroundSale(boolean isAroundSale) {
		IsAroundSale = isAroundSale;
	}

	@JSONField(name = "NumbersOfRoom")
	public void setNumbersOfRoom(int numbersOfRoom) {
		NumbersOfRoom = numbersOfRoom;
	}

	@Override
	public String toString() {
		// fastjson reads the annotated getters, so this call fills any null dates as a side
		// effect; members marked serialize = false stay out of the output.
		return JSON.toJSONString(this);
	}

	/**
	 * Calendar.add carries over month and year ends, so a check-in on the last day of a month
	 * gives a check-out on the first of the next.
	 */
	public HotelSearchParam() {
		CheckInDate = CalendarUtils.getCalendarInstance();
		CheckOutDate = CalendarUtils.getCalendarInstance();
		CheckOutDate.add(Calendar.DAY_OF_MONTH, 1);
	}

	@Override
	public HotelSearchParam clone() {
		// The Calendar objects are copied, so moving the copy's check-in date leaves the
		// original's alone. HasHongbao, NumbersOfRoom and pageOpenEvent are not copied and keep
		// the constructor defaults.
		HotelSearchParam m_copy = new HotelSearchParam();
		m_copy.AreaName = AreaName;
		m_copy.AreaId = AreaId;
		m_copy.AreaType = AreaType;
		m_copy.CardNo = CardNo;
		// A null date stays null in the copy, replacing the constructor's defaults; the copy's
		// getters then fill it from the current time when read.
		m_copy.CheckInDate = CheckInDate == null ? null : (Calendar) CheckInDate.clone();
		m_copy.CheckOutDate = CheckOutDate == null ? null : (Calendar) CheckOutDate.clone();
		m_copy.CityID = CityID;
		m_copy.CityName = CityName;
		m_copy.Currency = Currency;
		m_copy.FacilitiesFilter = FacilitiesFilter;
		m_copy.Filter = Filter;
		m_copy.HighestPrice = HighestPrice;
		m_copy.HotelBrandID = HotelBrandID;
		m_copy.HotelName = HotelName;
		m_copy.IntelligentSearchText = IntelligentSearchText;
		m_copy.IsApartment = IsApartment;
		m_copy.IsAroundSale = IsAroundSale;
		m_copy.IsNewVersion = IsNewVersion;
		m_copy.IsPositioning = IsPositioning;
		m_copy.IsSearchAgain = IsSearchAgain;
		m_copy.Latitude = Latitude;
		m_copy.Longitude = Longitude;
		m_copy.LowestPrice = LowestPrice;
		m_copy.MemberLevel = MemberLevel;
		m_copy.MobileSort = MobileSort;
		m_copy.MutilpleFilter = MutilpleFilter;
		m_copy.OrderBy = OrderBy;
		m_copy.PageIndex = PageIndex;
		m_copy.PageSize = PageSize;
		m_copy.Radius = Radius;
		m_copy.SearchType = SearchType;
		m_copy.StarCode = StarCode;
		m_copy.ThemesFilter = ThemesFilter;
		return m_copy;
	}

	/**
	 * @Description 是否是龙萌搜索条件
	 */
	@JSONField(serialize = false)
	public boolean isLMHotelSearch() {
		// True only when Filter is exactly FILTER_LM (1); FILTER_ALL, FILTER_NO_LM and
		// FILTER_LONGCUI all give false.
		return Filter == HotelSearchParam.FILTER_LM;
	}

	/**
	 * @param m_keyWordData
	 * @Description 根据关键词设置酒店查询条件
	 */
	@JSONField(serialize = false)
	public void setKeywordPara(com.velralio.myelong.entity.others.HotelKeyword m_keyWordData) {
		// A null keyword throws NullPointerException here, and a type not listed leaves every
		// field unchanged. All branches but the brand one clear the fields of the other search
		// modes, so area, text and coordinates from an earlier choice do not mix with the new one.
		switch (m_keyWordData.getType()) {
		// Free text: the name goes to IntelligentSearchText, area is emptied, brand is reset to
		// "0" and SearchType returns to general; HotelName and the coordinates keep their values.
		case -1: {
			IntelligentSearchText = m_keyWordData.getName();
			AreaName = "";
			AreaId = "";
			AreaType = "";
			HotelBrandID = "0";
			IsPositioning = false;
			SearchType = 0;
		}
			break;
		// Only the brand id and SearchType change, so an area or text chosen earlier stays in
		// force alongside the brand.
		case 5:// 品牌，无需别的参数
			HotelBrandID = m_keyWordData.getId();
			SearchType = 0;
			break;
		// Types 1, 2 and 99 switch to a coordinate search: text and area are emptied, the
		// keyword's latitude and longitude are copied, and SearchType becomes SEARCH_TYPE_NEARBY
		// with IsPositioning true.
		case 1:
		case 2:
		case 99:
			AreaName = "";
			AreaId = "";
			AreaType = "";
			IntelligentSearchText = "";
			HotelName = "";
			IsPositioning = true;
			Latitude = m_keyWordData.getLat();
			Longitude = m_keyWordData.getLng();
			SearchType = 1;
			break;
		// Name and id come from the keyword and AreaType becomes the trade-area constant; text and
		// hotel name are cleared, while HotelBrandID and the coordinates are kept.
		case 3:// 商圈
		{
			AreaName = m_keyWordData.getName();
			AreaId = m_keyWordData.getId();
			AreaType = AppConstants.AREA_TYPE_TRADE;
			IntelligentSearchText = "";
			HotelName = "";
			IsPositioning = false;
			SearchType = 0;

		}
			break;
		case 9:// 手动输入的酒店搜索
		{
			IntelligentSearchText = m_keyWordData.getName();
			// Bit 128 is ORed into the current value rather than assigned, so other bits survive;
			// from the default 1332 this gives 1460, and repeating it still gives 1460. Only
			// clearKeywordPara or setMutilpleFilter removes the bit.
			MutilpleFilter = MutilpleFilter | 128;
			AreaName = "";
			AreaId = "";
			AreaType = "";
			IsPositioning = false;
			SearchType = 0;
		}
			break;
		// Same shape as the trade-area branch but with the district area type; HotelBrandID and
		// the coordinates are left untouched here too.
		case 6:// 区县
		{
			IntelligentSearchText = "";
			AreaName = m_keyWordData.getName();
			AreaId = m_keyWordData.getId();
			AreaType = AppConstants.AREA_TYPE_DISTRICT;
			HotelName = "";
			IsPositioning = false;
			SearchType = 0;
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Resets every keyword-driven field, including MutilpleFilter back to 1332, which drops the
	 * bit the manual-hotel branch adds. HotelBrandID becomes "0" rather than its initial null, and
	 * dates, city, prices and paging are not touched.
	 */
	@JSONField(serialize = false)
	public void clearKeywordPara() {

		AreaType = "";
		AreaId = "";
		AreaName = "";
		HotelName = "";
		IntelligentSearchText = "";
		HotelBrandID = "0";
		IsPositioning = false;
		Latitude = 0;
		Longitude = 0;
		SearchType = 0;
		MutilpleFilter = 1332;

	}

	/**
	 * @Description GPS定位是否需要矫正
	 */
	@JSONField(serialize = false)
	public boolean isGPSNeedFixed() {
		// A null or empty city name returns false without scanning. Matching uses contains, so a
		// longer name such as "香港特别行政区" matches the entry "香港"; the first hit returns true.
		if (!TextUtils.isEmpty(CityName)) {
			for (String city : CITYS_NEED_FIXED_GPS) {
				if (CityName.contains(city)) {
					return true;
				}
			}
		}
		return false;
	}

}
