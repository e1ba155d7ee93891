/*
 * Immutable coordinate pair; Countly sends it as "latitude,longitude" text in a record's location
 * field.
 */
package com.velralio.mobile.countly.support;

/**
 * A GPS (WGS-84) position in degrees.
 */
public class GPSPoint {

    private final double latitude;
    private final double longitude;

    public GPSPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
