/*
 * Reads connectivity from the system's ConnectivityManager.
 */
package com.welmenia.media.utils

import android.content.Context
import android.net.ConnectivityManager
import com.blankj.utilcode.util.Utils

object NetworkTools {
    /** Whether the device has a connected network. */
    @Suppress("DEPRECATION")
    suspend fun isAvailableAsync(): Boolean {
        val manager = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network counts as offline, the same as a network that is present but not
        // connected.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
