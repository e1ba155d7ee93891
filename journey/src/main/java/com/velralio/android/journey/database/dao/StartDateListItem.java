/*
 * Groups journey entries under one travel date: a date string, a day label and the list of
 * JourneyListItem entries for that date, held in plain fields with getters and setters and no
 * checks.
 */
package com.velralio.android.journey.database.dao;

import java.util.List;

public class StartDateListItem {

    private Long id;

    private String travelDate;//出行日历
    private String travelDay;
    /**
     * No constructor sets this list, so it stays null until setTravelRouteInfoList is called and
     * readers get null rather than an empty list.
     */
    private List<JourneyListItem> travelRouteInfoList;

    public StartDateListItem() {
    }

    public StartDateListItem(Long id) {
        this.id = id;
    }

    public StartDateListItem(Long id, String travelDate, String travelDay) {
        this.id = id;
        this.travelDate = travelDate;
        this.travelDay = travelDay;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getTravelDay() {
        return travelDay;
    }

    public void setTravelDay(String travelDay) {
        this.travelDay = travelDay;
    }

    public List<JourneyListItem> getTravelRouteInfoList() {
        return travelRouteInfoList;
    }

    public void setTravelRouteInfoList(List<JourneyListItem> travelRouteInfoList) {
        this.travelRouteInfoList = travelRouteInfoList;
    }
}
