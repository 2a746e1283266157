/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation.TencentLocationRequest):
 * a request for repeated fixes, 10 s apart. Written from this app's callers (only create()).
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    private final long interval = 10000L;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    long getInterval() {
        return interval;
    }
}
