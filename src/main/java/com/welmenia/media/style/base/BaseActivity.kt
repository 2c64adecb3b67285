package com.welmenia.media.style.base

import android.app.Activity
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.welmenia.media.extensions.bindContentView

/** A screen that shows the layout it is given. */
open class BaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {

    /** The binding of the layout that [activity] shows. */
    inline fun <reified T : ViewBinding> bindActivityLayout(activity: Activity): T =
        bindContentView(activity, T::class.java)

    /** A light status bar with dark text, and the title bar kept below it. */
    fun showTitleBarLightCompat(titleBar: View) {
        // titleBar pads the view by the status bar height, so the title bar sits below the status
        // bar.
        ImmersionBar.with(this).titleBar(titleBar).statusBarDarkFont(true).init()
    }
}
