/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation.TencentLocationListener):
 * receives fixes and provider status changes. Written from this app's callers.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
