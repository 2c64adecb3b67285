package com.welmenia.media.utils

/** Which bottom tab shows which column, and the tab that main selects at start. */
object NavigationIndexHelper {
    /**
     * Insertion order makes the earliest added tab win when two tabs show the same column.
     */
    private val indexes = LinkedHashMap<Int, Pair<String?, String?>>()

    /** The start-up tab; -1 when none is set. */
    var selected = -1
        private set

    fun addIndex(index: Int, jumpId: String?, jumpContentType: String?) {
        // Adding the same index again replaces its column.
        indexes[index] = jumpId to jumpContentType
    }

    fun addSelected(index: Int) {
        selected = index
    }

    /** Hands [block] the tab that shows the column, else the start-up tab. */
    fun obtainIndex(jumpId: String?, jumpContentType: String?, block: (index: Int) -> Unit) {
        // The pair compares both fields, and two nulls count as equal.
        val match = indexes.entries.firstOrNull { it.value == (jumpId to jumpContentType) }
        // Gives -1 when nothing matches and no start-up tab is set.
        block(match?.key ?: selected)
    }

    fun clear() {
        indexes.clear()
        // The state is process-wide, so clear it before building the tabs anew.
        selected = -1
    }
}
