package com.welmenia.media.style.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.style.R
import com.welmenia.media.style.model.VersionModel

/** Offers the update to a version newer than the app's own. */
class UpgradeCompat private constructor() {
    /**
     * Holds only the latest dialog, until release or the next offer.
     */
    private var dialog: AlertDialog? = null

    /**
     * Shows the update dialog when [model] is newer than this app: update opens the download
     * link, later closes the dialog and calls [onLater]. The same or an older version shows nothing.
     */
    fun updateApk(activity: Activity, model: VersionModel, onLater: () -> Unit) {
        // Shows nothing when the app's version code is equal or higher.
        if (model.versionCode <= AppUtils.getAppVersionCode()) return
        // Closes a dialog still open from an earlier call, so only one shows.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.upgrade_title, model.versionName))
            .setMessage(model.content)
            .setPositiveButton(R.string.upgrade_now) { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.downloadUrl)))
            }
            .setNegativeButton(R.string.dialog_later) { _, _ -> onLater() }
            .show()
    }

    /**
     * Call this when the activity goes away, so the dialog does not outlive it.
     */
    fun release() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Created on first use, and one per process.
     */
    companion object {
        val instance: UpgradeCompat by lazy { UpgradeCompat() }
    }
}
