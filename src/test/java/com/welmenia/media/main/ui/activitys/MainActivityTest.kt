/*
 * Robolectric tests of MainActivity launched through launchMain, with or without an intent. Tab
 * titles and the selected tab are read from the activity's tabs view. Open dialogs are read from
 * ShadowDialog. The tests cover the first launch with its dialogs, a restart after a bottom menu
 * pick, tab selection from extras and a new intent, reselecting a tab to scroll up, the navigation
 * bar colour, and the back press.
 */
package com.welmenia.media.main.ui.activitys

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.TestBackend
import com.welmenia.media.launchMain
import com.welmenia.media.main.R
import com.welmenia.media.main.ui.fragment.ColumnFragment
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.tabs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Each child of tabs must be a TextView, or the cast throws.
     */
    private fun MainActivity.titles() = (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() }

    /**
     * single throws unless exactly one tab is selected, so each use also checks that the selection
     * is exclusive.
     */
    private fun MainActivity.selectedTab() = (0 until tabs.childCount).single { tabs.getChildAt(it).isSelected }

    /**
     * Only dialogs still showing count. Each title is read from AppCompat's alertTitle view, so
     * every shown dialog must be an AppCompat alert with a title.
     */
    private fun dialogTitles() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .map { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString() }

    @Test
    fun launchShowsTheTabsTheUpgradeAndTheChoice() {
        val activity = launchMain().get()
        assertEquals(listOf("Home", "Video", "Service", "Mine"), activity.titles())
        assertEquals(0, activity.selectedTab())
        // The upgrade dialog is expected ahead of the bottom menu choice in the list of shown
        // dialogs.
        assertEquals(listOf("New version 1.1.0", "Choose a bottom menu"), dialogTitles())
    }

    @Test
    fun restartAfterBottomMenuPickSkipsTheUpgradeCheck() {
        // This is not a first install, the elder node is saved, and the intent carries
        // bottom_id_change. The activity must show that node's two tabs with the second selected
        // and open no dialog.
        MMKVAppSettings.isInitialInstall = false
        MMKVTenantOwner.bottom_navigate_id = "node-elder"
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("bottom_id_change", true)
        val activity = launchMain(intent).get()
        assertEquals(listOf("Large print", "Help"), activity.titles())
        assertEquals(1, activity.selectedTab())
        assertEquals(emptyList<String>(), dialogTitles())
    }

    @Test
    fun extrasSelectTheTab() {
        val app = RuntimeEnvironment.getApplication()
        // The jump extras are expected to select index 2, both in the tabs and in the pager.
        val intent = Intent(app, MainActivity::class.java).putExtra("jumpId", "col-service").putExtra("jumpContentType", "2")
        val controller = launchMain(intent)
        val activity = controller.get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager2)
        assertEquals(2, activity.selectedTab())
        assertEquals(2, pager.currentItem)

        // newIntent reaches the running activity, and main_index 3 moves both the tabs and the
        // pager to index 3.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("main_index", 3))
        assertEquals(3, activity.selectedTab())
        assertEquals(3, pager.currentItem)
    }

    @Test
    fun reselectingTheTabBringsTheListToTheTop() {
        val activity = launchMain().get()
        // The root view of the one resumed ColumnFragment is the list. single throws if no
        // fragment, or more than one, is resumed.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<ColumnFragment>().single { it.isResumed }.view as RecyclerView
        TestBackend.idleUntil { (list.adapter?.itemCount ?: 0) > 10 }
        list.scrollToPosition(15)
        shadowOf(Looper.getMainLooper()).idle()
        val layout = list.layoutManager as LinearLayoutManager
        assertTrue(layout.findFirstVisibleItemPosition() > 0)

        // Clicking the first tab, which is already selected, is expected to scroll its list back
        // so that position 0 is first visible.
        activity.tabs.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, layout.findFirstVisibleItemPosition())
    }

    @Test
    fun barsFollowTheSelectedTabAndAReloadedFirstTab() {
        val activity = launchMain().get()
        // On the first tab the navigation bar is white, and selecting tab 1 changes it to
        // color_tiktok_navigation.
        val white = activity.getColor(R.color.white)
        assertEquals(white, activity.window.navigationBarColor)
        activity.tabs.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getColor(R.color.color_tiktok_navigation), activity.window.navigationBarColor)

        // The reload is over once mNavigationController is a different instance (an identity
        // check, !==). The bar must then be white again for the reloaded first tab.
        val old = activity.mNavigationController
        activity.getBottomNavigateNodeList()
        TestBackend.idleUntil { activity.mNavigationController !== old }
        assertEquals(white, activity.window.navigationBarColor)
    }

    @Test
    fun firstBackPressAsksForASecond() {
        val activity = launchMain().get()
        // A single back press only shows the toast and leaves the activity running.
        activity.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
