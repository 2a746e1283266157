/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClientOption): how the
 * client locates. Only "a single fix or repeated fixes" changes what this stand-in does.
 * Written from this app's callers.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }
}
