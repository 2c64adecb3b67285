package com.welmenia.media.navigation

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Selects the bottom bar's tabs, by tap or by code, and shows the selected tab's page. */
class NavigationController internal constructor(private val view: PageNavigationView, private val tabs: List<View>) {
    /**
     * Stays -1 until init selects the first tab.
     */
    private var selected = -1
    private var viewPager: ViewPager2? = null

    val itemCount: Int get() = tabs.size

    init {
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { setSelect(index, true) } }
        // The first tab is selected without the listener, so building a bar reports no selection.
        setSelect(0, false)
    }

    /** Shows the selected tab's page in [pager], now and on every later selection. */
    fun setupWithViewPager(pager: ViewPager2) {
        viewPager = pager
        // The pager jumps to the tab that is already selected.
        pager.setCurrentItem(selected, false)
    }

    /** Selects tab [index]; with [listen], the bar's listener hears of it. */
    fun setSelect(index: Int, listen: Boolean) {
        val old = selected
        // Tapping the selected tab changes nothing and reports onRepeat instead.
        if (index == old) {
            if (listen) view.tabSelectedListener?.onRepeat(index)
            return
        }
        selected = index
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        viewPager?.setCurrentItem(index, false)
        if (listen) view.tabSelectedListener?.onSelected(index, old)
    }
}
