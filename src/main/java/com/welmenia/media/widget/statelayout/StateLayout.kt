package com.welmenia.media.widget.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.welmenia.media.style.R

/**
 * Shows its content, or in its place a loading, error or empty state. Loading runs the refresh
 * block; the error and empty states reload when tapped.
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * CONTENT shows every child that is not a state view.
     */
    enum class Status { LOADING, CONTENT, ERROR, EMPTY }

    var status = Status.CONTENT
        private set

    /**
     * The tag passed to showLoading reaches the block, so callers can tell one reload from
     * another.
     */
    private var refresh: (StateLayout.(tag: Any?) -> Unit)? = null
    private val stateViews = mutableListOf<View>()

    /**
     * Each state view is added on first show, then reused.
     */
    private val loadingView by lazy { addState(ProgressBar(context)) }
    private val errorView by lazy { addState(stateText(R.string.state_error)) }
    private val emptyView by lazy { addState(stateText(R.string.state_empty)) }

    /** The block that loading runs: the first load and every retry. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout = apply { refresh = block }

    /** The same, for a block that takes the layout as its first parameter. */
    @JvmName("onRefreshWithLayout")
    fun onRefresh(block: (layout: View, tag: Any?) -> Unit): StateLayout = onRefresh { tag -> block(this, tag) }

    fun showLoading(tag: Any? = null) {
        // The loading view is shown before the block runs, so a block that shows content or error
        // right away wins.
        show(Status.LOADING, loadingView)
        refresh?.invoke(this, tag)
    }

    fun showError() = show(Status.ERROR, errorView)

    fun showEmpty() = show(Status.EMPTY, emptyView)

    fun showContent() = show(Status.CONTENT, null)

    private fun show(status: Status, stateView: View?) {
        this.status = status
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A state view shows only when it is the one requested. Other children show only when
            // no state view is requested.
            val shown = if (child in stateViews) child === stateView else stateView == null
            child.visibility = if (shown) View.VISIBLE else View.GONE
        }
    }

    private fun stateText(text: Int) = TextView(context).apply {
        setText(text)
        gravity = Gravity.CENTER
        // Tapping reruns the refresh block through showLoading.
        setOnClickListener { showLoading() }
    }

    private fun addState(view: View): View = view.also {
        stateViews.add(it)
        // Centered and sized to its content, over the layout's other children.
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
