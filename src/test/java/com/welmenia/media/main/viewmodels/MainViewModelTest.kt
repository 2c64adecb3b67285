/*
 * Robolectric tests of MainViewModel against TestBackend, with a bare AppCompatActivity as the
 * context that its dialogs show in. loadTabs runs the two steps of loading: first the node list,
 * then getStaticBottomTab with that list. It returns the titles published in columnsLiveData. The
 * tests check which node is entered for a first install, a saved default node, a saved node of
 * status one, and any other saved node. They also check what is persisted: node id, skin,
 * preferences, selected index. The last test drives loadConfigs through four cases: success, a bad
 * code, an unreachable backend, and no network.
 */
package com.welmenia.media.main.viewmodels

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.welmenia.media.TestBackend
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.utils.NavigationIndexHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private lateinit var activity: AppCompatActivity
    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets its own
     * ViewModel.
     */
    private val viewModel = MainViewModel()

    @Before
    fun setUp() {
        TestBackend.start()
        // The selected index lives outside the ViewModel, so it is cleared here to keep one test's
        // value out of the next.
        NavigationIndexHelper.clear()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** Loads the nodes, then the tabs as main does; gives the titles of the tabs published. */
    private fun loadTabs(isInitialInstall: Boolean): List<String?> {
        viewModel.getBottomNavigateNodeList()
        TestBackend.idleUntil { viewModel.bottomNavigateData.value != null }
        // getStaticBottomTab needs the loaded node list as an argument, which is why it waits on
        // bottomNavigateData first.
        viewModel.getStaticBottomTab(activity, isInitialInstall, viewModel.bottomNavigateData.value!!)
        TestBackend.idleUntil { viewModel.columnsLiveData.value != null }
        return viewModel.columnsLiveData.value!!.map { it.title }
    }

    private fun pickInDialog(position: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The click is made on the dialog's list with the row position as both position and id, as
        // a tap on that row would be.
        dialog.listView.performItemClick(null, position, position.toLong())
    }

    @Test
    fun firstInstallEntersDefaultNodeAndOffersTheChoice() {
        assertEquals(listOf("Home", "Video", "Service", "Mine"), loadTabs(true))
        assertEquals("node-standard", MMKVTenantOwner.bottom_navigate_id)
        // On a first install the standard node is entered and saved. Its skin colour, its bottom
        // preferences and tab index 0 are stored with it.
        assertEquals("#E53935", MMKVTenantOwner.skin!!.selectedTextColor)
        assertNotNull(MMKVTenantOwner.preferences_bottom)
        assertEquals(0, NavigationIndexHelper.selected)

        // Row 1 of the choice dialog is the elder node. Picking it saves that id and restarts
        // MainActivity with bottom_id_change set.
        pickInDialog(1)
        assertEquals("node-elder", MMKVTenantOwner.bottom_navigate_id)
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.getBooleanExtra("bottom_id_change", false))
        // Masking the flags checks that CLEAR_TASK is set without requiring every other flag to be
        // absent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    @Test
    fun savedDefaultNodeEntersWithoutChoice() {
        MMKVTenantOwner.bottom_navigate_id = "node-standard"
        assertEquals(listOf("Home", "Video", "Service", "Mine"), loadTabs(false))
        assertEquals("node-standard", MMKVTenantOwner.bottom_navigate_id)
        // getLatestDialog is null only if no dialog was shown in this test at all.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun savedNodeWithStatusOneLoadsItsOwnTabs() {
        MMKVTenantOwner.bottom_navigate_id = "node-elder"
        assertEquals(listOf("Large print", "Help"), loadTabs(false))
        assertEquals("node-elder", MMKVTenantOwner.bottom_navigate_id)
        assertEquals("#BF360C", MMKVTenantOwner.skin!!.selectedTextColor)
        // A saved node of status one keeps its own tabs, its own skin colour, and index 1.
        assertEquals(1, NavigationIndexHelper.selected)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun otherSavedNodeFallsBackToDefaultAndOffersTheChoice() {
        MMKVTenantOwner.bottom_navigate_id = "node-youth"
        assertEquals(listOf("Home", "Video", "Service", "Mine"), loadTabs(false))
        // The saved youth node is replaced by the default node id, and the choice dialog is shown
        // again.
        assertEquals("node-standard", MMKVTenantOwner.bottom_navigate_id)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun loadConfigs() {
        var ran = false
        viewModel.loadConfigs { ran = true }
        TestBackend.idleUntil { ran }
        // A normal run stores the tenant logo and the configs before the block runs.
        assertEquals("logo/dark.png", MMKVTenantOwner.logo!!.topNavigateDarkLogo)
        assertNotNull(Configuration.instance.mConfigs)

        // A code that does not decode still runs the block.
        ran = false
        viewModel.loadConfigs("%%%") { ran = true }
        TestBackend.idleUntil { ran }

        // Backend unreachable: the block runs and the failure ends at the catch, not on the main thread.
        val uncaught = mutableListOf<Throwable>()
        val mainThread = Thread.currentThread()
        val handler = mainThread.uncaughtExceptionHandler
        // Replacing the main thread's handler collects anything thrown on that thread. The finally
        // restores the previous handler even if the wait fails.
        mainThread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        ran = false
        try {
            TestBackend.stopped {
                viewModel.loadConfigs { ran = true }
                TestBackend.idleUntil { ran }
                // Idling the looper after the block has run also flushes tasks posted later, so a
                // failure posted after the block would be caught too.
                shadowOf(Looper.getMainLooper()).idle()
            }
        } finally {
            mainThread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), uncaught)

        // Offline: the error state, and no block.
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(null)
        ran = false
        // The original tenant code is passed explicitly. It is a code that otherwise loads, so the
        // missing network is the only thing that can stop the block.
        viewModel.loadConfigs(GlobalConfig.instance.originTenant) { ran = true }
        TestBackend.idleUntil { viewModel.errorLiveData.value != null }
        assertFalse(ran)
    }
}
