/*
 * The callback that LocationManager calls with each location the client reports.
 */
package com.welmenia.media.style.utils.location

import com.amap.api.location.AMapLocation

fun interface LocationChangeListener {
    fun onLocationChange(location: AMapLocation)
}
