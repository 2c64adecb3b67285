/*
 * Makes one TextView per tab, with the column's title and a round icon, and coloured from
 * LazyInitializer.skinConfig. The text and the icon use the selected colour while the tab is
 * selected and the plain text colour otherwise. The tabs then go to build, which puts them on the
 * bar and returns their NavigationController.
 */
package com.welmenia.media.main.ui.tab

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.PageNavigationView
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.model.BottomTabModel

/** Fills the bottom bar with one tab per column, in the skin's colours, and gives its controller. */
fun PageNavigationView.customBuild(context: Context, list: List<BottomTabModel>): NavigationController? {
    val skin = LazyInitializer.skinConfig
    // The selected state is listed first because the first matching state wins, and the empty
    // state set matches any view.
    val colors = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(Color.parseColor(skin.selectedTextColor), Color.parseColor(skin.textColor))
    )
    // parseColor throws IllegalArgumentException for a skin colour that is not a valid colour
    // string.
    setBackgroundColor(Color.parseColor(skin.backgroundColor))
    val density = context.resources.displayMetrics.density
    val tabs = list.map { column ->
        TextView(context).apply {
            text = column.title
            gravity = Gravity.CENTER
            setTextColor(colors)
            setPadding(0, (6 * density).toInt(), 0, (6 * density).toInt())
            // The tab's icon: a dot in the tab's text colour.
            val icon = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                color = colors
                // 22 dp across, for example 44 px at density 2.
                setSize((22 * density).toInt(), (22 * density).toInt())
            }
            setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
        }
    }
    // build always returns a controller, so the result is non-null here despite the nullable type.
    return build(tabs)
}
