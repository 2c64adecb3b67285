package com.welmenia.media.style.utils.tracker

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.welmenia.media.style.api.DefaultApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** Sends the app's usage events to the backend and keeps the trackers' app-status listeners. */
class StatisticsManager private constructor() {
    /**
     * Lives as long as this singleton. Each event runs in its own coroutine, so events may arrive
     * out of order.
     */
    private val scope = MainScope()
    private val listeners = mutableListOf<Utils.OnAppStatusChangedListener>()

    /** Sends [event] of the tracker [source]; a failed send is dropped. */
    fun track(source: String, event: String) {
        // The service flow is cold, so collect() is what sends the request.
        scope.launch { DefaultApi.service.track(mapOf("source" to source, "event" to event)).catch { }.collect() }
    }

    fun trackerStop() = track("app", "stop")

    fun registerAppLifeCycle(listener: Utils.OnAppStatusChangedListener) {
        // Kept here, as well as in AppUtils, so the no-argument unregister can release it.
        listeners.add(listener)
        AppUtils.registerAppStatusChangedListener(listener)
    }

    fun unregisterAppLifeCycle(listener: Utils.OnAppStatusChangedListener) {
        listeners.remove(listener)
        AppUtils.unregisterAppStatusChangedListener(listener)
    }

    /** Releases every listener still registered. */
    fun unregisterAppLifeCycle() = listeners.toList().forEach { unregisterAppLifeCycle(it) }

    companion object {
        val instance: StatisticsManager by lazy { StatisticsManager() }
    }
}
