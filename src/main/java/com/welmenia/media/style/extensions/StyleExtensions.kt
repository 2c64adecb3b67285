package com.welmenia.media.style.extensions

import android.app.Activity
import com.welmenia.media.global.GlobalConfig

/** The height of a list's picture item: 9/16 of the screen width, set by [injectItemViewHeight]. */
var itemViewHeight = 0
    /**
     * Stays 0 until injectItemViewHeight runs.
     */
    private set

fun injectItemViewHeight(activity: Activity) {
    // Multiply before dividing to keep precision. A width of 1080 gives 1080 * 9 / 16 = 607.
    itemViewHeight = activity.resources.displayMetrics.widthPixels * 9 / 16
}

/** Whether the app runs on a tenant other than the build's own. */
fun tenantStatus(): Boolean = GlobalConfig.instance.tenant != GlobalConfig.instance.originTenant
