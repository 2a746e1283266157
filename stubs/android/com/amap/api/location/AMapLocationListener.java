/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationListener): receives each
 * location fix. Written from this app's callers.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
