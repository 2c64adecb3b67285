package com.welmenia.media.provider.main

import com.therouter.TheRouter
import com.therouter.router.Navigator

/** The route of the main screen. */
const val PATH_MAIN = "/main/MainActivity"

/** Starts the main screen; [block] sets the navigation's flags and extras. */
fun startMain(block: Navigator.() -> Unit) {
    // The block is applied before navigating, so its flags and extras take effect.
    TheRouter.build(PATH_MAIN).apply(block).navigation()
}
