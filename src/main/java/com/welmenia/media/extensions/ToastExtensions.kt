package com.welmenia.media.extensions

import android.content.Context
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/** Shows the text as a short toast; null or empty shows nothing. */
fun String?.toast() {
    // Uses the application from Utils, so it can be called without a Context.
    if (!isNullOrEmpty()) Toast.makeText(Utils.getApp(), this, Toast.LENGTH_SHORT).show()
}

fun Context.longToast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}
