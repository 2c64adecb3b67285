/*
 * Shows a list dialog of bottom-menu node names. Tapping a row hands that node to the callback,
 * and the later button only closes it.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.welmenia.media.style.R
import com.welmenia.media.style.model.BottomNavigateModel

/** Lets the user pick one of the bottom-menu nodes. */
object ChangeBottomMenuDialog {
    /**
     * Rows keep the order of nodes, so which maps straight back to nodes[which].
     */
    fun show(context: Context, nodes: List<BottomNavigateModel>, onPick: (BottomNavigateModel) -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.change_bottom_menu_title)
            .setItems(nodes.map { it.name }.toTypedArray()) { _, which -> onPick(nodes[which]) }
            .setNegativeButton(R.string.dialog_later, null)
            .show()
}
