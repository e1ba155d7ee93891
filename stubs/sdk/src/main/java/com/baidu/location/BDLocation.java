// Stand-in for the Baidu location SDK's BDLocation: one fix as the plain stand-in LocationClient reports it.
package com.baidu.location;

public class BDLocation {
    /** A fix from the GPS provider. */
    public static final int TypeGpsLocation = 61;
    /** The SDK's answer when no fix can be had: this type, with both coordinates at 4.9E-324. */
    public static final int TypeCriteriaException = 62;
    /** A fix from any other provider (network, fused). */
    public static final int TypeNetWorkLocation = 161;

    int locType;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String addrStr;
    String city;
    String province;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }
}
