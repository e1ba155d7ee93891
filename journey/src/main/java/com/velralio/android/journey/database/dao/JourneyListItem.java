/*
 * Holds one journey row's fields as plain values with a getter and setter for each; nothing is
 * validated, parsed or derived, so callers must keep the fields consistent.
 */
package com.velralio.android.journey.database.dao;

import java.util.List;

/**
 * One journey (a train or bus ticket order) of a travel date, as the journey row shows it.
 */
public class JourneyListItem {

    /**
     * These are the two travelType values; an int field starts at 0, so a new item reads as
     * TYPE_TRAIN until setTravelType is called.
     */
    public static final int TYPE_TRAIN = 0;
    public static final int TYPE_BUS = 1;

    private String orderId;
    /**
     * TYPE_TRAIN or TYPE_BUS.
     */
    private int travelType;
    private String number;//车次/班次
    private String startCity;
    private String arriveCity;
    private String startStation;
    private String arriveStation;
    /**
     * Dates and times are four separate strings with no format check, so a journey that ends the
     * next day needs arriveDate set apart from startDate.
     */
    private String startDate;
    private String startTime;
    private String arriveDate;
    private String arriveTime;
    /**
     * Stored as given rather than worked out from the start and arrive fields, so it can disagree
     * with them.
     */
    private String durationTime;
    private String ticketNumber;//取票号
    /**
     * Hours before departure of the reminder; 0 means no reminder.
     */
    private int beforeHour;
    /**
     * Null until set; the setter keeps the caller's own list object, so later changes to that list
     * show through getPassengerList.
     */
    private List<PassengerListItem> passengerList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns whatever int was stored, which may lie outside TYPE_TRAIN and TYPE_BUS because the
     * setter accepts any value.
     */
    public int getTravelType() {
        return travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getArriveCity() {
        return arriveCity;
    }

    public void setArriveCity(String arriveCity) {
        this.arriveCity = arriveCity;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public String getArriveStation() {
        return arriveStation;
    }

    public void setArriveStation(String arriveStation) {
        this.arriveStation = arriveStation;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    /**
     * A new item returns 0 here, meaning no reminder, until setBeforeHour is called; negative
     * values are not rejected.
     */
    public int getBeforeHour() {
        return beforeHour;
    }

    public void setBeforeHour(int beforeHour) {
        this.beforeHour = beforeHour;
    }

    public List<PassengerListItem> getPassengerList() {
        return passengerList;
    }

    /**
     * Assigns the reference without copying; passing null returns the field to its initial state.
     */
    public void setPassengerList(List<PassengerListItem> passengerList) {
        this.passengerList = passengerList;
    }
}
