/*
 * Represents one room level and its list of Room products, decoded from JSON by fastjson. It
 * stores the level's lowest average price with its currency and exchange rate, a first-time
 * half-price flag and tag, the room pictures and attributes in RoomGroupInfo, and an availability
 * flag. The minimum price is kept in its source currency. For display, getShowMinAveragePrice
 * multiplies it by the exchange rate whenever isNeedExchange finds a non-RMB currency and a
 * positive rate. The currency and the rate both have to be set before the display price is read,
 * or the unconverted amount comes back.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.myelong.entity.others.Room;
import com.velralio.usercenter.utils.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * 级别信息（数组就是一房多价）
 */

public class RoomGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	/* 除税的平均价Rmb */
	private double MinAveragePriceRmb;

	@JSONField(name = "MinAveragePriceRmb")
	public double getMinAveragePriceRmb() {
		return MinAveragePriceRmb;
	}

	@JSONField(name = "MinAveragePriceRmb")
	public void setMinAveragePriceRmb(double minAveragePriceRmb) {
		MinAveragePriceRmb = minAveragePriceRmb;
	}

	/* 是否首次半价 */
	private boolean isFirstTimeHalf;

	/**
	 * The accessor names drop the field's is prefix, so only these JSONField names tie both of
	 * them to the IsFirstTimeHalf key.
	 */
	@JSONField(name = "IsFirstTimeHalf")
	public boolean isFirstTimeHalf() {
		return isFirstTimeHalf;
	}

	@JSONField(name = "IsFirstTimeHalf")
	public void setFirstTimeHalf(boolean isFirstTimeHalf) {
		this.isFirstTimeHalf = isFirstTimeHalf;
	}

	/** 首次特价房 */
	private String firstTimeHalfTag;

	@JSONField(name = "FirstTimeHalfTag")
	public String getFirstTimeHalfTag() {
		return firstTimeHalfTag;
	}

	@JSONField(name = "FirstTimeHalfTag")
	public void setFirstTimeHalfTag(String firstTimeHalfTag) {
		this.firstTimeHalfTag = firstTimeHalfTag;
	}

	/**
	 * Example: MinAveragePrice 100 with currency USD and rate 6.5 returns 650. The same price with
	 * currency RMB, an empty currency or a rate of 0 or below returns 100 unchanged.
	 */
	public double getShowMinAveragePrice() {
		boolean isneedexchang = isNeedExchange();
		if (isneedexchang) {
			return MinAveragePrice * minAveragePriceExchangeRate;
		}
		return MinAveragePrice;
	}

	/**
	 * Returns the stored subtotal with no currency conversion, unlike getShowMinAveragePrice.
	 */
	public double getShowMinAveragePriceSub() {
		return minAveragePriceSubTotal;
	}

	/*
	 * 币种不是人民币且汇率有效时需要换算
	 */
	@JSONField(serialize = false)
	public boolean isNeedExchange() {
		// The three tests short-circuit from left to right. The comparison with RMB is exact and
		// case-sensitive, so a lower-case rmb with a positive rate still counts as needing
		// conversion. serialize=false keeps this computed flag out of JSON output.
		if (!Utils.isEmptyString(MinAveragePriceCurrency)
				&& !"RMB".equals(MinAveragePriceCurrency)
				&& minAveragePriceExchangeRate > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 级别内的最小价格的币种
	 */
	private String MinAveragePriceCurrency;

	@JSONField(name = "MinAveragePriceCurrency")
	public String getMinAveragePriceCurrency() {
		return MinAveragePriceCurrency;
	}

	@JSONField(name = "MinAveragePriceCurrency")
	public void setMinAveragePriceCurrency(String minAveragePriceCurrency) {
		MinAveragePriceCurrency = minAveragePriceCurrency;
	}

	/**
	 * 级别内的最小汇率
	 */
	private double minAveragePriceExchangeRate;

	/**
	 * Unlike its neighbours, this key begins with a lower-case letter, so the JSON must spell it
	 * minAveragePriceExchangeRate for the rate to be filled.
	 */
	@JSONField(name = "minAveragePriceExchangeRate")
	public double getMinAveragePriceExchangeRate() {
		return minAveragePriceExchangeRate;
	}

	@JSONField(name = "minAveragePriceExchangeRate")
	public void setMinAveragePriceExchangeRate(
			double minAveragePriceExchangeRate) {
		this.minAveragePriceExchangeRate = minAveragePriceExchangeRate;
	}

	/**
	 * 订单总价总计
	 */
	private double minAveragePriceSubTotal;

	@JSONField(name = "MinAveragePriceSubTotal")
	public double getMinAveragePriceSubTotal() {
		return minAveragePriceSubTotal;
	}

	@JSONField(name = "MinAveragePriceSubTotal")
	public void setMinAveragePriceSubTotal(double minAveragePriceSubTotal) {
		this.minAveragePriceSubTotal = minAveragePriceSubTotal;
	}

	/**
	 * 子房型的最小价格
	 */
	private double MinAveragePrice;

	@JSONField(name = "MinAveragePrice")
	public double getMinAveragePrice() {
		return MinAveragePrice;
	}

	@JSONField(name = "MinAveragePrice")
	public void setMinAveragePrice(double avg) {
		this.MinAveragePrice = avg;
	}

	/**
	 * 级别内的房型产品
	 */
	private List<Room> Products;

	@JSONField(name = "Products")
	public List<Room> getProducts() {
		return Products;
	}

	@JSONField(name = "Products")
	public void setProducts(List<Room> products) {
		this.Products = products;
	}

	/**
	 * 额外属性
	 */
	private RoomGroupInfo RoomInfo;

	@JSONField(name = "RoomInfo")
	public RoomGroupInfo getRoomInfo() {
		return RoomInfo;
	}

	@JSONField(name = "RoomInfo")
	public void setRoomInfo(RoomGroupInfo roomInfo) {
		this.RoomInfo = roomInfo;
	}

	private boolean available;

	/**
	 * The key is the lower-case word available; when the JSON omits it, the flag stays false.
	 */
	@JSONField(name = "available")
	public boolean getAvailable() {
		return available;
	}

	@JSONField(name = "available")
	public void setAvailable(boolean available) {
		this.available = available;
	}

}
