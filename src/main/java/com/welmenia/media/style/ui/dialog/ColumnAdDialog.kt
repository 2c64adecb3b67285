package com.welmenia.media.style.ui.dialog

/** The column ad dialog's record of the columns whose ad has shown. */
object ColumnAdDialog {
    /**
     * Lives in memory only, so it empties when the process restarts.
     */
    val columnIds = HashSet<String>()
}
