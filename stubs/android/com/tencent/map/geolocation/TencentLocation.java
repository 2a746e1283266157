/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation.TencentLocation): one
 * location fix. Written from this app's callers (ui/home/HomeFragment, SelectVillageActivity).
 */
package com.tencent.map.geolocation;

public interface TencentLocation {
    /** The error code of a good fix. */
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();
}
