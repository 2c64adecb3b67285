package com.welmenia.media.navigation.listener

/**
 * Receives tab selections by position; selecting the tab that is already selected calls onRepeat
 * instead.
 */
interface OnTabItemSelectedListener {
    /** Tab [index] became selected in place of [old] (-1 when none was). */
    fun onSelected(index: Int, old: Int)

    /** The selected tab [index] was selected again. */
    fun onRepeat(index: Int)
}
