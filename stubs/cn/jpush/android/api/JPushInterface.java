/*
 * Stand-in for the JPush client (cn.jpush.android.api), a push service that can't be had here:
 * the tags that the device registers are kept on the device, where the push service reads them.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static void setTags(Context context, int sequence, Set<String> tags) {
        // JPush registers tags with its server and reports the result through a receiver; this
        // stub only writes them to local preferences.
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit()
                .putStringSet("tags", new HashSet<>(tags)).putInt("sequence", sequence).apply();
    }
}
