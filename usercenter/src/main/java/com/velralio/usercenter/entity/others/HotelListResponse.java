/*
 * Holds one hotel search result as a serializable bean for fastjson, mapping capitalized JSON keys
 * onto fields through @JSONField on the accessors. Public fields and accessors coexist, and
 * clearHotelData wipes only the listing data.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class HotelListResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts out as a non-error result with an empty message.
	 */
	public boolean IsError = false;
	public String ErrorMessage = "";
	public int HotelCount;
	public List<HotelListItem> HotelList;
	public boolean IsDataFromKPI;
	public double MinPrice;
	public int HotelLmCnt;
	public List<PSGHotelInfo> PSGHotels;
	
	public int discountHotelCnt;
	public List<DiscountNum> discountList;
	private int fullCutCount;
	private boolean IsShowSubCouponPrice;
	/**
	 * The private lowercase field is exposed under the capitalized key FullCutCount only through
	 * this annotated getter/setter pair.
	 */
	@JSONField(name = "FullCutCount")
	public int getFullCutCount() {
		return fullCutCount;
	}
	@JSONField(name = "FullCutCount")
	public void setFullCutCount(int fullCutCount) {
		this.fullCutCount = fullCutCount;
	}
	
	@JSONField(name = "DiscountList")
	public List<DiscountNum> getDiscountList() {
		return discountList;
	}
	@JSONField(name = "DiscountList")
	public void setDiscountList(List<DiscountNum> discountList) {
		this.discountList = discountList;
	}
	
	/**
	 * The annotation pins the key to IsShowSubCouponPrice; the boolean getter name alone would
	 * give a different bean property name.
	 */
	@JSONField(name = "IsShowSubCouponPrice")
	public boolean isShowSubCouponPrice() {
		return IsShowSubCouponPrice;
	}
	
	@JSONField(name = "IsShowSubCouponPrice")
	public void setIsShowSubCouponPrice(boolean isShowSubCouponPrice) {
		IsShowSubCouponPrice = isShowSubCouponPrice;
	}
	
	@JSONField(name = "HotelHongbaoCnt")
	public int getHotelHongbaoCnt() {
		return HotelHongbaoCnt;
	}

	@JSONField(name = "HotelHongbaoCnt")
	public void setHotelHongbaoCnt(int hotelHongbaoCnt) {
		HotelHongbaoCnt = hotelHongbaoCnt;
	}

	public int HotelHongbaoCnt;

	@JSONField(name = "HasHongbao")
	public void setHasHongbao(boolean hasHongbao) {
		HasHongbao = hasHongbao;
	}
	public boolean isHasHongbao() {
		return HasHongbao;
	}

	public boolean HasHongbao;
	@JSONField(name = "IsError")
	public boolean isError() {
		return IsError;
	}

	@JSONField(name = "ErrorMessage")
	public String getErrorMessage() {
		return ErrorMessage;
	}

	@JSONField(name = "HotelCount")
	public int getHotelCount() {
		return HotelCount;
	}

	@JSONField(name = "HotelList")
	public List<HotelListItem> getHotelList() {
		return HotelList;
	}

	@JSONField(name = "IsDataFromKPI")
	public boolean isDataFromKPI() {
		return IsDataFromKPI;
	}

	@JSONField(name = "MinPrice")
	public double getMinPrice() {
		return MinPrice;
	}

	@JSONField(name = "HotelLmCnt")
	public int getHotelLmCnt() {
		return HotelLmCnt;
	}

	@JSONField(name = "PSGHotels")
	public List<PSGHotelInfo> getPSGHotels() {
		return PSGHotels;
	}
	
	/**
	 * 酒店搜索结果中，特惠商家的数量。
	 * */
	@JSONField(name = "DiscountHotelCnt")
	public int getDiscountHotelCnt() {
		return discountHotelCnt;
	}
	@JSONField(name = "DiscountHotelCnt")
	public void setDiscountHotelCnt(int discountHotelCnt) {
		this.discountHotelCnt = discountHotelCnt;
	}
	
	private String discountHotelUrl;
	
	@JSONField(name = "DiscountHotelUrl")
	public String getDiscountHotelUrl() {
		return discountHotelUrl;
	}

	@JSONField(name = "DiscountHotelUrl")
	public void setDiscountHotelUrl(String discountHotelUrl) {
		this.discountHotelUrl = discountHotelUrl;
	}

	/**
	 * Resets counts, the KPI flag and the minimum price, and empties the lists in place, so anyone
	 * already holding HotelList sees it empty. For example, HotelCount 25 with 25 items becomes 0
	 * with an empty list. Lists that are null are skipped rather than created. Error, discount,
	 * full-cut, hongbao and around-sale fields keep their values.
	 */
	public void clearHotelData() {
		HotelCount = 0;
		IsDataFromKPI = false;
		MinPrice = 0;
		HotelLmCnt = 0;
		if (HotelList != null)
			HotelList.clear();
		if (PSGHotels != null)
			PSGHotels.clear();
	}
	
	/**
	 * Defaults to 0 when the input carries no AroundSaleHotelCnt key; only the setter carries the
	 * annotation.
	 */
	private int AroundSaleHotelCnt = 0;
	
	public int getAroundSaleHotelCnt() {
		return AroundSaleHotelCnt;
	}
	@JSONField(name = "AroundSaleHotelCnt")
	public void setAroundSaleHotelCnt(int aroundSaleHotelCnt) {
		AroundSaleHotelCnt = aroundSaleHotelCnt;
	}
}
