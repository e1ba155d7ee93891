/*
 * Holds the details of one flight order for display: departure and arrival times as longs, order
 * numbers, cities, airports, terminals, weekday labels, carrier, flight number, travellers and
 * status codes. Every field is private with a plain getter and setter and no fastjson annotations,
 * so any JSON mapping follows the bean property names. The setters store values as given, and the
 * status codes stay strings that nothing checks against the listed values.
 */
package com.velralio.usercenter.entity.others;

import java.io.Serializable;

public class FlightNotTravelOrderInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 起飞时间
     */
    private long departDate;
    /**
     * 到达时间
     */
    private long arrivalDate;
    /**
     * 订单编号
     */

    private String orderNo;
    /**
     * 预定编码
     */
    private String orderCode;

    /**
     * 起飞城市
     */
    private String departCity;
    /**
     * 到达城市
     */
    private String arriveCity;

    /**
     * 起飞机场
     */
    private String departAirPort;
    /**
     * 到达机场
     */
    private String arrivalAirPort;

    /**
     * 航空公司名称
     */
    private String airCorpName;

    /**
     * 航班号
     */
    private String flightNumber;

    /**
     * 旅客名字 用,隔开
     */
    private String travellerName;

    /**
     * 出票状态 1 已成功 2待确认 3失败
     */
    private String ticketStatus;
    /**
     * 起飞航站楼
     */
    private String departHzl;

    /**
     * 到达航站楼
     */
    private String arriveHzl;
    /**
     * 起飞时间 周几
     */
    private String departZhouji;
    /**
     * 到达时间 周几
     */
    private String arriveZhouji;
    /**
     * 航班状态 0 :计划 1：延误 2：取消 3：备降 4：到达 5：起飞
     */
    private String flightState;

    /**
     * The flight state is a string, so the codes listed on the field arrive as text such as "1",
     * and callers must compare strings, not ints.
     */
    public String getFlightState() {
        return flightState;
    }

    public void setFlightState(String flightState) {
        this.flightState = flightState;
    }

    /**
     * All travellers are packed into one comma-separated string. For example, splitting "A,B" on
     * "," gives two names. The value is null if it was never set.
     */
    public String getTravellerName() {
        return travellerName;
    }

    public void setTravellerName(String travellerName) {
        this.travellerName = travellerName;
    }

    /**
     * The Hzl fields hold terminal text. departZhouji and arriveZhouji hold weekday labels kept
     * apart from the long times, so no weekday is worked out in this class.
     */
    public String getDepartHzl() {
        return departHzl;
    }

    public void setDepartHzl(String departHzl) {
        this.departHzl = departHzl;
    }

    public String getDepartZhouji() {
        return departZhouji;
    }

    public void setDepartZhouji(String departZhouji) {
        this.departZhouji = departZhouji;
    }

    public String getArriveZhouji() {
        return arriveZhouji;
    }

    public void setArriveZhouji(String arriveZhouji) {
        this.arriveZhouji = arriveZhouji;
    }

    public String getArriveHzl() {
        return arriveHzl;
    }

    public void setArriveHzl(String arriveHzl) {
        this.arriveHzl = arriveHzl;
    }

    public String getArriveCity() {
        return arriveCity;
    }

    public void setArriveCity(String arriveCity) {
        this.arriveCity = arriveCity;
    }

    public String getDepartCity() {
        return departCity;
    }

    public void setDepartCity(String departCity) {
        this.departCity = departCity;
    }

    /**
     * The ticket status is also text. A value outside 1 to 3 is stored as given, because the
     * setter does no check.
     */
    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getAirCorpName() {
        return airCorpName;
    }

    public void setAirCorpName(String airCorpName) {
        this.airCorpName = airCorpName;
    }

    public String getArrivalAirPort() {
        return arrivalAirPort;
    }

    public void setArrivalAirPort(String arrivalAirPort) {
        this.arrivalAirPort = arrivalAirPort;
    }

    /**
     * Arrival and departure times are raw longs with no conversion here, and both are 0 when never
     * set.
     */
    public long getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(long arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getDepartAirPort() {
        return departAirPort;
    }

    public void setDepartAirPort(String departAirPort) {
        this.departAirPort = departAirPort;
    }

    public long getDepartDate() {
        return departDate;
    }

    public void setDepartDate(long departDate) {
        this.departDate = departDate;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * orderNo and orderCode are separate strings, so setting one never changes the other.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
