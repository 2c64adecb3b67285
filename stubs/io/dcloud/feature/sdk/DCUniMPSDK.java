/*
 * Stand-in for the DCloud uni-app mini-program SDK (io.dcloud.feature.sdk), a host engine that
 * can't be had here: it only records that the app initialized it.
 */
package io.dcloud.feature.sdk;

import android.content.Context;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private boolean initialized;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    public boolean isInitialize() {
        return initialized;
    }
}
