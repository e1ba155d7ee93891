/*
 * Holds one group of room products read and written with fastjson: the group's minimum average
 * price with its currency, exchange rate and subtotal, the list of Room products, the shared
 * RoomGroupInfo, and the availability and first-time-half flags. Each JSON key is set by
 * @JSONField on its getter and setter pair, so the field's own spelling does not decide the key.
 * getShowMinAveragePrice converts the price with the exchange rate only when isNeedExchange allows
 * it, and isNeedExchange is marked serialize = false so it is not written out as a key.
 */
package com.velralio.myelong.entity.others;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.myelong.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class RoomGroup implements Serializable{

	private static final long serialVersionUID = 1L;
    /**
     * Stored in the units of MinAveragePriceCurrency and multiplied by minAveragePriceExchangeRate
     * for display when conversion applies.
     */
    private double MinAveragePrice;
    private String MinAveragePriceCurrency;
    /**
     * A rate of zero or less turns conversion off in isNeedExchange, so a rate left at its default
     * of 0 leaves the price as it is.
     */
    private double minAveragePriceExchangeRate;
    private double minAveragePriceSubTotal;
    private List<Room> Products;
    private RoomGroupInfo RoomInfo;
    private boolean available;
    private double MinAveragePriceRmb;
    private boolean isFirstTimeHalf;
    private String firstTimeHalfTag;

    @JSONField(name = "MinAveragePriceRmb")
    public double getMinAveragePriceRmb() {
        return MinAveragePriceRmb;
    }
    @JSONField(name = "MinAveragePriceRmb")
    public void setMinAveragePriceRmb(double minAveragePriceRmb) {
        MinAveragePriceRmb = minAveragePriceRmb;
    }
    
    @JSONField(name = "IsFirstTimeHalf")
    public boolean isFirstTimeHalf() {
        return isFirstTimeHalf;
    }

    @JSONField(name = "IsFirstTimeHalf")
    public void setFirstTimeHalf(boolean isFirstTimeHalf) {
        this.isFirstTimeHalf = isFirstTimeHalf;
    }

    @JSONField(name = "FirstTimeHalfTag")
    public String getFirstTimeHalfTag() {
        return firstTimeHalfTag;
    }

    @JSONField(name = "FirstTimeHalfTag")
    public void setFirstTimeHalfTag(String firstTimeHalfTag) {
        this.firstTimeHalfTag = firstTimeHalfTag;
    }
	
	public double getShowMinAveragePrice() {
		// Example: MinAveragePrice 100 in a currency other than RMB with rate 0.9 returns 90.0,
		// while currency "RMB", a null or empty currency, or rate 0 returns 100 unchanged.
		boolean isneedexchang = isNeedExchange();
		return isneedexchang ? MinAveragePrice * minAveragePriceExchangeRate
				: MinAveragePrice;
	}
	
	public double getShowMinAveragePriceSub() {
		// Returns the stored subtotal with no conversion, unlike getShowMinAveragePrice.
		return minAveragePriceSubTotal;
	}
	
	@JSONField(serialize = false)
	public boolean isNeedExchange() {
		// All three must hold: a non-empty currency, a currency other than "RMB" (a case-sensitive
		// match), and a positive rate.
		return !Utils.isEmptyString(MinAveragePriceCurrency) && !"RMB".equals(MinAveragePriceCurrency) && minAveragePriceExchangeRate > 0D;
	}
	
	@JSONField(name = "MinAveragePriceCurrency")
	public String getMinAveragePriceCurrency() {
		return MinAveragePriceCurrency;
	}

	@JSONField(name = "MinAveragePriceCurrency")
	public void setMinAveragePriceCurrency(String minAveragePriceCurrency) {
		MinAveragePriceCurrency = minAveragePriceCurrency;
	}
	
	/**
	 * This key keeps the lower-camel spelling, unlike the capitalized keys of the other price
	 * fields.
	 */
	@JSONField(name = "minAveragePriceExchangeRate")
	public double getMinAveragePriceExchangeRate() {
		return minAveragePriceExchangeRate;
	}

	@JSONField(name = "minAveragePriceExchangeRate")
	public void setMinAveragePriceExchangeRate(double minAveragePriceExchangeRate) {
		this.minAveragePriceExchangeRate = minAveragePriceExchangeRate;
	}
	
	@JSONField(name = "MinAveragePriceSubTotal")
	public double getMinAveragePriceSubTotal() {
		return minAveragePriceSubTotal;
	}

	@JSONField(name = "MinAveragePriceSubTotal")
	public void setMinAveragePriceSubTotal(double minAveragePriceSubTotal) {
		this.minAveragePriceSubTotal = minAveragePriceSubTotal;
	}

	@JSONField(name = "MinAveragePrice")
	public double getMinAveragePrice() {
		return MinAveragePrice;
	}

	@JSONField(name = "MinAveragePrice")
	public void setMinAveragePrice(double minAveragePrice) {
		MinAveragePrice = minAveragePrice;
	}

	@JSONField(name = "Products")
	public List<Room> getProducts() {
		return Products;
	}

	@JSONField(name = "Products")
	public void setProducts(List<Room> products) {
		Products = products;
	}

	@JSONField(name = "RoomInfo")
	public RoomGroupInfo getRoomInfo() {
		return RoomInfo;
	}

	@JSONField(name = "RoomInfo")
	public void setRoomInfo(RoomGroupInfo roomInfo) {
		RoomInfo = roomInfo;
	}

    /**
     * The getter is named getAvailable rather than isAvailable, so the annotation pins the key to
     * "available".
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
