/*
 * Gives the pager one page per tab in the list it was given. Each page it creates is a
 * ColumnFragment for that tab's column, and it is added to fragments as it is made. fragments is
 * in creation order, so its index need not match a page's position.
 */
package com.welmenia.media.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.main.ui.fragment.ColumnFragment
import com.welmenia.media.style.model.BottomTabModel

/** One page for each bottom tab's column. */
class BottomFragmentStateAdapter(activity: FragmentActivity, private val list: List<BottomTabModel>) : FragmentStateAdapter(activity) {

    /** The pages made so far. */
    val fragments = ArrayList<Fragment>()

    override fun getItemCount() = list.size

    /**
     * list[position] throws for a position outside the list.
     */
    override fun createFragment(position: Int): Fragment = ColumnFragment.newInstance(list[position]).also { fragments.add(it) }
}
