/*
 * A test helper that starts MainActivity against the test backend and returns its controller once
 * the state layout shows content.
 */
package com.welmenia.media

import android.content.Intent
import com.welmenia.media.main.R
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.navigation.PageNavigationView
import com.welmenia.media.utils.NavigationIndexHelper
import com.welmenia.media.widget.statelayout.StateLayout
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Starts MainActivity as the launcher does and waits until its tabs show. */
fun launchMain(intent: Intent? = null): ActivityController<MainActivity> {
    TestBackend.start()
    // Clears the tab mappings an earlier test left, since NavigationIndexHelper is shared across
    // the whole process.
    NavigationIndexHelper.clear()
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val state = controller.get().findViewById<StateLayout>(R.id.stateLayout)
    // Runs the main looper, for up to 10 s, until the answers switch the layout to content.
    TestBackend.idleUntil { state.status == StateLayout.Status.CONTENT }
    return controller
}

val MainActivity.tabs: PageNavigationView get() = findViewById(R.id.navigation)
