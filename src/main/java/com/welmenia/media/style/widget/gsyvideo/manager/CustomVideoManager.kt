package com.welmenia.media.style.widget.gsyvideo.manager

import android.media.MediaPlayer

/** The video players of the app's pages, released together. */
object CustomVideoManager {
    private val players = mutableListOf<MediaPlayer>()

    /**
     * Releases every player before forgetting them, so none keeps its resources.
     */
    fun clearManager() {
        players.forEach { it.release() }
        players.clear()
    }
}
