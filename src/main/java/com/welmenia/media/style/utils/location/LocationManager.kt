/*
 * Wraps one AMap location client. startLocation replaces any running client, and each fix goes to
 * the listener set last. stopLocation destroys the client and drops the listener, so after it the
 * listener must be set again.
 */
package com.welmenia.media.style.utils.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.Utils

/** The device's location through the AMap location client, handed to one listener. */
class LocationManager private constructor() {
    private var client: AMapLocationClient? = null
    private var listener: LocationChangeListener? = null

    /**
     * True when the app holds either the fine or the coarse location permission.
     */
    fun isGrantedLocation(): Boolean = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { ContextCompat.checkSelfPermission(Utils.getApp(), it) == PackageManager.PERMISSION_GRANTED }

    fun startLocation(context: Context) {
        // The previous client is destroyed first, so that two clients never report at once.
        client?.onDestroy()
        client = AMapLocationClient(context.applicationContext).apply {
            setLocationListener { location -> listener?.onLocationChange(location) }
            startLocation()
        }
    }

    fun setLocationChangeListener(listener: LocationChangeListener) {
        this.listener = listener
    }

    fun stopLocation() {
        client?.onDestroy()
        client = null
        listener = null
    }

    companion object {
        val instance: LocationManager by lazy { LocationManager() }
    }
}
