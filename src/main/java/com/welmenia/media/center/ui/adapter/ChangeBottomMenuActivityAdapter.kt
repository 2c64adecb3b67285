/*
 * Shows a list of BottomNavigateModel items, one padded TextView per row with the node's name.
 * setList copies the given nodes into the adapter's own list and redraws every row. A tap reports
 * the adapter, the row view and the row's position to the one listener set, and getItemOrNull
 * turns that position back into a node.
 */
package com.welmenia.media.center.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.style.model.BottomNavigateModel

/** The bottom-menu nodes, one row each showing the node's name. */
class ChangeBottomMenuActivityAdapter : RecyclerView.Adapter<ChangeBottomMenuActivityAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private val items = ArrayList<BottomNavigateModel>()
    private var onItemClick: ((ChangeBottomMenuActivityAdapter, View, Int) -> Unit)? = null

    /** Replaces the rows with [list]. */
    fun setList(list: Collection<BottomNavigateModel>?) {
        items.clear()
        // A null list leaves the adapter empty.
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (adapter: ChangeBottomMenuActivityAdapter, view: View, position: Int) -> Unit) {
        onItemClick = listener
    }

    fun getItemOrNull(position: Int): BottomNavigateModel? = items.getOrNull(position)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // 16 dp in pixels, for example 32 px at density 2.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            textSize = 16f
        }
        return Holder(text).apply {
            // The position is read when the tap happens, so it follows later moves. It is
            // RecyclerView.NO_POSITION (-1) for an unbound row, and getItemOrNull(-1) gives null.
            text.setOnClickListener { view -> onItemClick?.invoke(this@ChangeBottomMenuActivityAdapter, view, bindingAdapterPosition) }
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].name
    }
}
