package com.welmenia.media.style.utils.tracker

import android.app.Activity
import com.blankj.utilcode.util.Utils

/** A tracker that reports, as [source], when the app comes to the foreground or goes to the background. */
open class AppStatusTracker(private val source: String) : Utils.OnAppStatusChangedListener {
    /**
     * Lets callers report a foreground event without waiting for an app status change.
     */
    fun trackerForeground() = StatisticsManager.instance.track(source, "foreground")

    /**
     * Registered with StatisticsManager, so a later release or unregister-all removes it.
     */
    fun registerAppLifeCycle() = StatisticsManager.instance.registerAppLifeCycle(this)

    fun release() = StatisticsManager.instance.unregisterAppLifeCycle(this)

    override fun onForeground(activity: Activity?) = trackerForeground()

    override fun onBackground(activity: Activity?) = StatisticsManager.instance.track(source, "background")
}
