/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation.TencentLocationManager).
 * There is no location hardware here: after requestLocationUpdates the listener gets, on the main
 * looper, a fix read from the setting (JVM system property) stub.location = "latitude,longitude"
 * (default "30.25727,120.20523"), at once and then every request interval. A listener that
 * requests again replaces its earlier request; removeUpdates stops them. Written from this app's
 * callers (ui/home/HomeFragment, SelectVillageActivity).
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> requests = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Starts fixes for the listener; 0 = started. */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        final long interval = request.getInterval();
        removeUpdates(listener);
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                String[] parts = System.getProperty("stub.location", "30.25727,120.20523").split(",");
                Fix fix = new Fix(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
                listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
                handler.postDelayed(this, interval);
            }
        };
        requests.put(listener, deliver);
        handler.post(deliver);
        return 0;
    }

    /** Stops the fixes for the listener. */
    public void removeUpdates(TencentLocationListener listener) {
        Runnable old = requests.remove(listener);
        if (old != null) {
            handler.removeCallbacks(old);
        }
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;

        Fix(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }
    }
}
