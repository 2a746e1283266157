/*
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure): there is no Umeng service
 * here, so init only takes the settings. Written from this app's callers (GlobalApplication).
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
