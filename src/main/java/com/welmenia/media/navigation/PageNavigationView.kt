package com.welmenia.media.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener

/** The bottom bar: a row of tab views, one of them selected. */
class PageNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * When this is null, selections go unreported.
     */
    internal var tabSelectedListener: OnTabItemSelectedListener? = null

    fun setTabSelectedListener(listener: OnTabItemSelectedListener) {
        tabSelectedListener = listener
    }

    /** Shows [tabs] in place of any before, the first one selected, and gives their controller. */
    fun build(tabs: List<View>): NavigationController {
        // Clears the old tabs first, so a rebuild replaces them instead of adding to them.
        removeAllViews()
        // Width 0 with weight 1 gives every tab an equal share of the bar.
        tabs.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        return NavigationController(this, tabs)
    }
}
