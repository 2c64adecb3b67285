package com.welmenia.media.center.ui.activity

import android.view.View
import com.welmenia.media.TestBackend
import com.welmenia.media.center.R
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.widget.statelayout.StateLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomMenuChangeActivityTest {
    @Before
    fun setUp() = TestBackend.start()

    private fun rows(activity: BottomMenuChangeActivity): List<TextView> {
        val list = activity.findViewById<RecyclerView>(R.id.recycleView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    @Test
    fun listsNodesAndPickingAnotherSavesItAndStartsMain() {
        MMKVTenantOwner.bottom_navigate_id = "node-standard"
        val activity = Robolectric.buildActivity(BottomMenuChangeActivity::class.java).setup().get()
        val state = activity.findViewById<StateLayout>(R.id.stateLayout)
        TestBackend.idleUntil { state.status == StateLayout.Status.CONTENT }
        val rows = rows(activity)
        assertEquals(listOf("Standard", "Elder mode", "Youth"), rows.map { it.text.toString() })

        val app = shadowOf(RuntimeEnvironment.getApplication())
        rows[0].performClick()
        assertNull(app.nextStartedActivity)
        rows[2].performClick()
        assertEquals("node-youth", MMKVTenantOwner.bottom_navigate_id)
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun failedRequestShowsErrorAndRetryLoadsAgain() {
        GlobalConfig.instance.tenant = "bm93aGVyZQ=="
        val activity = Robolectric.buildActivity(BottomMenuChangeActivity::class.java).setup().get()
        val state = activity.findViewById<StateLayout>(R.id.stateLayout)
        TestBackend.idleUntil { state.status == StateLayout.Status.ERROR }

        GlobalConfig.instance.tenant = GlobalConfig.instance.originTenant
        (0 until state.childCount).map { state.getChildAt(it) }.single { it.visibility == View.VISIBLE }.performClick()
        TestBackend.idleUntil { state.status == StateLayout.Status.CONTENT }
        assertEquals(3, rows(activity).size)
    }
}
