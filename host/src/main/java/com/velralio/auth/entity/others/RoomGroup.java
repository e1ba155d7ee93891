/*
 * Holds one room group read through fastjson: its Room products, the shared RoomGroupInfo, an
 * availability flag, first-night-half-price fields and several lowest-average-price fields. Every
 * stored field's accessors carry an explicit JSON name, so capitalized payload keys map onto these
 * fields. getShowMinAveragePrice derives the display price from MinAveragePrice, multiplying by
 * the exchange rate only when isNeedExchange reports a non-RMB currency with a positive rate.
 * getShowMinAveragePriceSub passes the sub-total through unchanged.
 */
package com.velralio.auth.entity.others;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.myelong.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class RoomGroup implements Serializable{
    private static final long serialVersionUID = 1L;

    private double MinAveragePriceRmb;//人民币价格

    @JSONField(name = "MinAveragePriceRmb")
    public double getMinAveragePriceRmb() {
        return MinAveragePriceRmb;
    }

    @JSONField(name = "MinAveragePriceRmb")
    public void setMinAveragePriceRmb(double minAveragePriceRmb) {
        MinAveragePriceRmb = minAveragePriceRmb;
    }

    private boolean isFirstTimeHalf;//是否首晚半价

    @JSONField(name = "IsFirstTimeHalf")
    public boolean isFirstTimeHalf() {
        return isFirstTimeHalf;
    }

    @JSONField(name = "IsFirstTimeHalf")
    public void setFirstTimeHalf(boolean firstTimeHalf) {
        isFirstTimeHalf = firstTimeHalf;
    }

    private String firstTimeHalfTag;//首晚半价文案

    @JSONField(name = "FirstTimeHalfTag")
    public String getFirstTimeHalfTag() {
        return firstTimeHalfTag;
    }

    @JSONField(name = "FirstTimeHalfTag")
    public void setFirstTimeHalfTag(String firstTimeHalfTag) {
        this.firstTimeHalfTag = firstTimeHalfTag;
    }

    /**
     * Example: MinAveragePrice 100, currency "USD", rate 7.0 returns 700.0. With currency "RMB", a
     * currency Utils.isEmptyString flags, or a rate of 0, it returns 100 unchanged.
     */
    public double getShowMinAveragePrice() {
     boolean isneedexchang = isNeedExchange();
        return isneedexchang ? (MinAveragePrice * minAveragePriceExchangeRate) : MinAveragePrice;
    }

    /**
     * Returns minAveragePriceSubTotal as stored, with no currency conversion, unlike
     * getShowMinAveragePrice.
     */
    public double getShowMinAveragePriceSub() {

        return minAveragePriceSubTotal;
    }

    /**
     * serialize = false keeps this derived flag out of JSON output. The rate > 0 check stops a
     * missing or zero rate from making the shown price 0; the currency test is an exact,
     * case-sensitive match against "RMB".
     */
    @JSONField(serialize = false)
    public boolean isNeedExchange() {
        return !Utils.isEmptyString(MinAveragePriceCurrency) && !"RMB".equals(MinAveragePriceCurrency) && minAveragePriceExchangeRate > 0;
    }

    private String MinAveragePriceCurrency;//当前价格的币种

    @JSONField(name = "MinAveragePriceCurrency")
    public String getMinAveragePriceCurrency() {
        return MinAveragePriceCurrency;
    }

    @JSONField(name = "MinAveragePriceCurrency")
    public void setMinAveragePriceCurrency(String minAveragePriceCurrency) {
        MinAveragePriceCurrency = minAveragePriceCurrency;
    }

    private double minAveragePriceExchangeRate;//当前价格转换其他货币的汇率

    /**
     * The JSON key starts lowercase, unlike the other price keys, so the payload must use exactly
     * this spelling.
     */
    @JSONField(name = "minAveragePriceExchangeRate")
    public double getMinAveragePriceExchangeRate() {
        return minAveragePriceExchangeRate;
    }

    @JSONField(name = "minAveragePriceExchangeRate")
    public void setMinAveragePriceExchangeRate(double minAveragePriceExchangeRate) {
        this.minAveragePriceExchangeRate = minAveragePriceExchangeRate;
    }

    private double minAveragePriceSubTotal;//原币种价格

    /**
     * The Java field starts lowercase, but the JSON key "MinAveragePriceSubTotal" is capitalized
     * like the other price keys.
     */
    @JSONField(name = "MinAveragePriceSubTotal")
    public double getMinAveragePriceSubTotal() {
        return minAveragePriceSubTotal;
    }

    @JSONField(name = "MinAveragePriceSubTotal")
    public void setMinAveragePriceSubTotal(double minAveragePriceSubTotal) {
        this.minAveragePriceSubTotal = minAveragePriceSubTotal;
    }

    private double MinAveragePrice;

    @JSONField(name = "MinAveragePrice")
    public double getMinAveragePrice() {
        return MinAveragePrice;
    }

    @JSONField(name = "MinAveragePrice")
    public void setMinAveragePrice(double minAveragePrice) {
        this.MinAveragePrice = minAveragePrice;
    }

    private List<Room> Products;

    @JSONField(name = "Products")
    public List<Room> getProducts() {
        return Products;
    }

    @JSONField(name = "Products")
    public void setProducts(List<Room> products) {
        this.Products = products;
    }

    private RoomGroupInfo RoomInfo;

    @JSONField(name = "RoomInfo")
    public RoomGroupInfo getRoomInfo() {
        return RoomInfo;
    }

    @JSONField(name = "RoomInfo")
    public void setRoomInfo(RoomGroupInfo roomInfo) {
        this.RoomInfo = roomInfo;
    }

    /**
     * The getter is named getAvailable rather than isAvailable, so the explicit JSON name ties
     * both accessors to the "available" key.
     */
    private boolean available;

    @JSONField(name = "available")
    public boolean getAvailable() {
        return available;
    }

    @JSONField(name = "available")
    public void setAvailable(boolean available) {
        this.available = available;
    }
}
