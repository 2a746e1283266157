/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation): one location fix
 * (error code 0 = a good fix). There is no reverse geocoding here, so the street is empty.
 * Written from this app's callers (baokuan HomeNewFragment, AddressSelectActivity).
 */
package com.amap.api.location;

public class AMapLocation {

    private final double latitude;
    private final double longitude;
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(double latitude, double longitude, int errorCode, String errorInfo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStreet() {
        return "";
    }
}
