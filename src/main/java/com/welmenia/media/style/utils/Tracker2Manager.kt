package com.welmenia.media.style.utils

import com.welmenia.media.style.utils.tracker.AppStatusTracker

/** The second usage tracker, reported under a source of its own. */
class Tracker2Manager private constructor() : AppStatusTracker("tracker2") {
    /**
     * Created on first use, and one per process.
     */
    companion object {
        val instance: Tracker2Manager by lazy { Tracker2Manager() }
    }
}
