/*
 * Stand-in for the AMap location SDK (com.amap.api.location), a device location service that
 * can't be had here: a location as the client reports it.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(Location location) {
        super(location);
    }
}
