/*
 * Lays out a back button at the start and a centred title inside a FrameLayout. The title is read
 * from the TitleBar title attribute in XML.
 */
package com.welmenia.media.widget.toolbar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.welmenia.media.style.R

/** A screen's title bar: the title in the middle and a back button that closes the screen. */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val titleView = TextView(context).apply { textSize = 17f }

    init {
        // 48 dp in pixels, for example 144 px at density 3.0. The back button is this tall, with a
        // third of it, 48 px, as padding on each side.
        val height = (48 * resources.displayMetrics.density).toInt()
        val back = TextView(context).apply {
            setText(R.string.title_bar_back)
            gravity = Gravity.CENTER
            setPadding(height / 3, 0, height / 3, 0)
            // The screen closes only when the view's context is an Activity; otherwise the tap
            // does nothing.
            setOnClickListener { (context as? Activity)?.finish() }
        }
        addView(back, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        context.obtainStyledAttributes(attrs, R.styleable.TitleBar).apply {
            titleView.text = getString(R.styleable.TitleBar_title)
            recycle()
        }
    }
}
