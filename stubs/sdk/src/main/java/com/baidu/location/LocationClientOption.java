// Stand-in for the Baidu location SDK's LocationClientOption: what LocationClient reads of it.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    int scanSpan;
    boolean isNeedAddress;

    /** The stand-in asks every enabled provider, whatever the mode. */
    public void setLocationMode(LocationMode mode) {
    }

    /** The stand-in passes on the device's coordinates unconverted. */
    public void setCoorType(String coorType) {
    }

    /** Below 1000 ms the client locates once per request only, as the SDK does. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /** The stand-in reports no direction. */
    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }

    public void setProdName(String prodName) {
    }
}
