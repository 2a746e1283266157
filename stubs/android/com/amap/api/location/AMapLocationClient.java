/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient). There is no
 * location hardware here: after startLocation() the listener gets, on the main looper, a fix read
 * from the setting (JVM system property) stub.location = "latitude,longitude"
 * (default "30.25727,120.20523"), or with stub.location = "none" no fix (error code 12, as when
 * location is not allowed); once, or every 2 s until onDestroy() when the option is not a single
 * fix. Written from this app's callers (baokuan HomeNewFragment, AddressSelectActivity).
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final long INTERVAL_MS = 2000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (listener == null) {
                return;
            }
            String setting = System.getProperty("stub.location", "30.25727,120.20523");
            if ("none".equals(setting)) {
                listener.onLocationChanged(new AMapLocation(0, 0, 12, "no location permission"));
            } else {
                String[] parts = setting.split(",");
                double latitude = Double.parseDouble(parts[0].trim());
                double longitude = Double.parseDouble(parts[1].trim());
                listener.onLocationChanged(new AMapLocation(latitude, longitude, 0, "success"));
            }
            if (!option.isOnceLocation()) {
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void onDestroy() {
        handler.removeCallbacks(deliver);
        listener = null;
    }
}
