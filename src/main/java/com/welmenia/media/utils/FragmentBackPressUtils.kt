package com.welmenia.media.utils

import androidx.fragment.app.Fragment

object FragmentBackPressUtils {
    /**
     * Offers back to the shown pages, which consume it by closing a page they opened inside them.
     * True when none consumed it.
     */
    fun dispatchBackPress(fragments: List<Fragment>?): Boolean = fragments.orEmpty().none {
        // The && short-circuits, so a page pops only when it is resumed and has entries. none()
        // stops at the first page that consumes. A null list returns true.
        it.isResumed && it.childFragmentManager.backStackEntryCount > 0 && it.childFragmentManager.popBackStackImmediate()
    }
}
