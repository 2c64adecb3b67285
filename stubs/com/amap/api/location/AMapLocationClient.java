/*
 * Stand-in for the AMap location client (see AMapLocation): hands on to Android's LocationManager,
 * listening to every enabled provider on the main thread.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager manager;
    private AMapLocationListener listener;
    private final LocationListener forward = location -> {
        if (listener != null) listener.onLocationChanged(new AMapLocation(location));
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("MissingPermission")
    public void startLocation() {
        for (String provider : manager.getProviders(true)) {
            // Every fix from each enabled provider is forwarded as soon as it arrives, with no
            // minimum time or distance, whereas the AMap client locates every two seconds by
            // default.
            manager.requestLocationUpdates(provider, 0L, 0f, forward, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        manager.removeUpdates(forward);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
