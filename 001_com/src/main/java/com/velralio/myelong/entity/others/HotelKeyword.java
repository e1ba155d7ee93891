package com.velralio.myelong.entity.others;

import java.io.Serializable;

/**
 * A keyword suggestion for the hotel search; HotelSearchParam.setKeywordPara applies it by type
 * (-1 free text, 3 trade area, 5 brand, 6 district, ...).
 */
public class HotelKeyword implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private int type;
    private double lat;
    private double lng;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
