/*
 * A single shared tracker that reports the app's foreground and background events under the source
 * tracker.
 */
package com.welmenia.media.style.utils

import com.welmenia.media.style.utils.tracker.AppStatusTracker

/** The app's own usage tracker. */
class TrackerManager private constructor() : AppStatusTracker("tracker") {
    companion object {
        val instance: TrackerManager by lazy { TrackerManager() }
    }
}
