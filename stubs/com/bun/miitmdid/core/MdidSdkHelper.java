/*
 * Stand-in for the OAID SDK (com.bun.miitmdid), a device-id service that can't be had here: it
 * hands the listener the device's Android id as the anonymous device id.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

public class MdidSdkHelper {
    public interface IdListener {
        void onOAID(String oaid);
    }

    public static int InitSdk(Context context, boolean isLogOn, IdListener listener) {
        listener.onOAID(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        return 0;
    }
}
