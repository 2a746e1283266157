/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.SDKInitializer): initializing it does nothing
 * here. Written from this app's callers (GlobalApplication.initMapSDK).
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
