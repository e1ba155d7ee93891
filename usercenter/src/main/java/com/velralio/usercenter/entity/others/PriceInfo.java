/*
 * Holds one product's price figures, which fastjson reads from and writes to JSON: the average,
 * total, first-day and original prices, each in its source amount and in an Rmb variant, plus the
 * currency, exchange rate and guest type. Every value is a plain stored field, and nothing here
 * computes or checks one value against another. Any link between an amount, its Rmb form and
 * ExchangeRate is kept by whoever fills the object. The JSONField names on the accessors fix each
 * JSON key to the capitalised field name.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 
 * PriceInfo(价格相关信息)
 */

public class PriceInfo implements Serializable {

	/**
	 * Keep this value unchanged so that objects written by Java serialization earlier can still be
	 * read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 平均价格，该价格是除税的价格
	 */
	private double AveragePrice;

	/**
	 * 除税的平均价Rmb
	 */
	public double AveragePriceRmb;

	/**
	 * 除税的平均价总计
	 */
	public double AveragePriceSubTotal;

	/**
	 * The field is also public, so callers may read it directly or through this accessor pair;
	 * both reach the same stored value.
	 */
	@JSONField(name = "AveragePriceRmb")
	public double getAveragePriceRmb() {
		return AveragePriceRmb;
	}

	@JSONField(name = "AveragePriceRmb")
	public void setAveragePriceRmb(double averagePriceRmb) {
		AveragePriceRmb = averagePriceRmb;
	}

	/**
	 * 订单总价
	 */
	public double TotalPrice;

	/**
	 * 订单总价Rmb
	 */
	public double TotalPriceRmb;

	@JSONField(name = "TotalPriceRmb")
	public double getTotalPriceRmb() {
		return TotalPriceRmb;
	}

	@JSONField(name = "TotalPriceRmb")
	public void setTotalPriceRmb(double totalPriceRmb) {
		TotalPriceRmb = totalPriceRmb;
	}

	/**
	 * FirstDayPrice and TotalPrice have no getters, so callers read the public fields directly;
	 * only their setters near the end of the class carry a JSONField name.
	 */
	public double FirstDayPrice;

	public double FirstDayPriceRmb;

	@JSONField(name = "FirstDayPriceRmb")
	public double getFirstDayPriceRmb() {
		return FirstDayPriceRmb;
	}

	@JSONField(name = "FirstDayPriceRmb")
	public void setFirstDayPriceRmb(double firstDayPriceRmb) {
		FirstDayPriceRmb = firstDayPriceRmb;
	}

	/**
	 * 龙萃房型原价
	 */
	private double LongCuiOriginalPriceRmb;

	@JSONField(name = "LongCuiOriginalPriceRmb")
	public double getLongCuiOriginalPriceRmb() {
		return LongCuiOriginalPriceRmb;
	}

	@JSONField(name = "LongCuiOriginalPriceRmb")
	public void setLongCuiOriginalPriceRmb(double longCuiOriginalPriceRmb) {
		LongCuiOriginalPriceRmb = longCuiOriginalPriceRmb;
	}

	/**
	 * 原价
	 */
	private double OriginalPriceRmb;

	@JSONField(name = "OriginalPriceRmb")
	public double getOriginalPriceRmb() {
		return OriginalPriceRmb;
	}

	@JSONField(name = "OriginalPriceRmb")
	public void setOriginalPriceRmb(double originalPriceRmb) {
		OriginalPriceRmb = originalPriceRmb;
	}

	@JSONField(name = "AveragePriceSubTotal")
	public double getAveragePriceSubTotal() {
		return AveragePriceSubTotal;
	}

	@JSONField(name = "AveragePriceSubTotal")
	public void setAveragePriceSubTotal(double averagePriceSubTotal) {
		AveragePriceSubTotal = averagePriceSubTotal;
	}

	/**
	 * OriginalPrice and LongCuiOriginalPrice have annotated setters but unannotated getters
	 * further down, so the key used when writing them comes from the library's default naming of
	 * the getter rather than from a fixed name.
	 */
	private double OriginalPrice;// 房间原价

	@JSONField(name = "OriginalPrice")
	public void setOriginalPrice(double originalPrice) {
		OriginalPrice = originalPrice;
	}

	// 龙萃房型原价
	private double LongCuiOriginalPrice;// 龙萃房型原价

	@JSONField(name = "LongCuiOriginalPrice")
	public void setLongCuiOriginalPrice(double longCuiOriginalPrice) {
		LongCuiOriginalPrice = longCuiOriginalPrice;
	}

	/**
	 * 龙萃房型原价
	 */
	public double getLongCuiOriginalPrice() {
		return LongCuiOriginalPrice;
	}

	/**
	 * 原价
	 * 
	 * @return 数值
	 * */
	public double getOriginalPrice() {
		return OriginalPrice;
	}

	/**
	 * The field is private, so this getter and setter are the only way to reach it, unlike the
	 * public price fields.
	 */
	@JSONField(name = "AveragePrice")
	public double getAveragePrice() {
		return AveragePrice;
	}

	@JSONField(name = "AveragePrice")
	public void setAveragePrice(double averagePrice) {
		this.AveragePrice = averagePrice;
	}

	/** 货币 */
	private String Currency;

	@JSONField(name = "Currency")
	public String getCurrency() {
		return Currency;
	}

	@JSONField(name = "Currency")
	public void setCurrency(String currency) {
		this.Currency = currency;
	}

	/** 汇率 */
	private double ExchangeRate;

	/**
	 * The rate is only stored; no method in this class multiplies any amount by it, so the Rmb
	 * fields are never derived from it here.
	 */
	@JSONField(name = "ExchangeRate")
	public double getExchangeRate() {
		return ExchangeRate;
	}

	@JSONField(name = "ExchangeRate")
	public void setExchangeRate(double exchangeRate) {
		this.ExchangeRate = exchangeRate;
	}

	/** 客人类型 */
	private int GuestType;

	/**
	 * GuestType is a bare int with no constants or checks here, so any value the JSON supplies is
	 * accepted as is.
	 */
	@JSONField(name = "GuestType")
	public int getGuestType() {
		return GuestType;
	}

	@JSONField(name = "GuestType")
	public void setGuestType(int guestType) {
		this.GuestType = guestType;
	}

	/**
	 * These setters exist only to give JSON decoding a named entry point for the public
	 * FirstDayPrice and TotalPrice fields.
	 */
	@JSONField(name = "FirstDayPrice")
	public void setFirstDayPrice(double FirstDayPrice) {
		this.FirstDayPrice = FirstDayPrice;
	}

	@JSONField(name = "TotalPrice")
	public void setTotalPrice(double TotalPrice) {
		this.TotalPrice = TotalPrice;
	}
}
