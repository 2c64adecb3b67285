package com.welmenia.media.callback

/** A page's list, as its container drives it. */
interface IListController {
    /** Brings the list back to its top. */
    fun onReturnTop()
}
