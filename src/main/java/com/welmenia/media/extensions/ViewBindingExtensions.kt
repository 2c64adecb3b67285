package com.welmenia.media.extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** The binding of the layout that the activity shows, made on first use. */
inline fun <reified T : ViewBinding> Activity.viewBinding(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { bindContentView(this, T::class.java) }

/** Binds [type] to the activity's content view through the binding's static bind(View). */
fun <T : ViewBinding> bindContentView(activity: Activity, type: Class<T>): T {
    // The first child of android.R.id.content is the view set by setContentView, so this must run
    // after that call.
    val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    // Reflection calls the binding's static bind(View) with a null receiver.
    return type.cast(type.getMethod("bind", View::class.java).invoke(null, root))!!
}
