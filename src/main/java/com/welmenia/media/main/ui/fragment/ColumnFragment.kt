/*
 * Shows one column's items as a plain list of text rows and lets the screen scroll that list back
 * to the top. onCreateView builds the list over the items field. onViewCreated loads the column
 * named by the jumpId argument and redraws the list with each answer. While resumed, the page
 * registers itself as the IListContainer's controller, and it unregisters itself on pause.
 */
package com.welmenia.media.main.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.callback.IListContainer
import com.welmenia.media.callback.IListController
import com.welmenia.media.main.api.Api
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.BottomTabModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** A bottom tab's page: the items of its column as a list. While current, it is its screen's list controller. */
class ColumnFragment : Fragment(), IListController {

    /**
     * Set in onCreateView, so it is null before the view exists.
     */
    private var list: RecyclerView? = null
    private val items = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = (16 * resources.displayMetrics.density).toInt()
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = items.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    TextView(parent.context).apply { setPadding(padding, padding, padding, padding) }
                ) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = items[position]
                }
            }
            list = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a jumpId, nothing is loaded and the list stays empty.
        val jumpId = arguments?.getString(KEY_JUMP_ID) ?: return
        // The load runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            generateDataFlow(Api.service.getColumnItems(jumpId), false)
                .catch { }
                .collectLatest {
                    items.clear()
                    items.addAll(it)
                    list?.adapter?.notifyDataSetChanged()
                }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? IListContainer)?.controller = this
    }

    override fun onPause() {
        super.onPause()
        (activity as? IListContainer)?.takeIf { it.controller === this }?.controller = null
    }

    override fun onReturnTop() {
        // Jumps to the first row without animation.
        list?.scrollToPosition(0)
    }

    companion object {
        private const val KEY_JUMP_ID = "jumpId"

        fun newInstance(column: BottomTabModel) = ColumnFragment().apply {
            // A tab with a null jumpId stores null here, and the page then loads nothing.
            arguments = Bundle().apply { putString(KEY_JUMP_ID, column.jumpId) }
        }
    }
}
