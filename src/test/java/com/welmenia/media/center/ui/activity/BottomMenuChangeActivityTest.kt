/*
 * Robolectric tests of BottomMenuChangeActivity against TestBackend. Each test builds the activity
 * and waits for its StateLayout to reach a status before acting on its views. The tests read rows
 * through rows(), which lays the list out at a fixed size and reads each bound row as a TextView.
 * The tests cover three paths: listing and picking a node, a failed load followed by a retry from
 * the error view, and a pull that reloads and ends the refresh.
 */
package com.welmenia.media.center.ui.activity

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welmenia.media.center.viewmodels.viewmodel.ChangeBottomMenuViewModel
import java.time.Duration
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
        // Measuring and laying out at an exact 1080 by 1920 pixels gives the list a size to bind
        // rows into. Only the rows that fit in that height become children and are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Each child is cast to TextView, so a row layout of any other view type would throw
        // ClassCastException here.
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    @Test
    fun listsNodesAndPickingAnotherSavesItAndStartsMain() {
        // Saving the standard node first makes it the current choice, so clicking its row below is
        // expected to start nothing.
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
        // Picking a different row saves that row's node id, and the restart is the next started
        // activity.
        assertEquals("node-youth", MMKVTenantOwner.bottom_navigate_id)
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun failedRequestShowsErrorAndRetryLoadsAgain() {
        // This tenant value makes the node request fail, so the layout ends in ERROR rather than
        // CONTENT.
        GlobalConfig.instance.tenant = "bm93aGVyZQ=="
        val activity = Robolectric.buildActivity(BottomMenuChangeActivity::class.java).setup().get()
        val state = activity.findViewById<StateLayout>(R.id.stateLayout)
        TestBackend.idleUntil { state.status == StateLayout.Status.ERROR }

        // The original tenant is restored before the retry, so the second load can succeed. The
        // single visible child of the StateLayout is then the error view, and clicking it starts
        // the retry.
        GlobalConfig.instance.tenant = GlobalConfig.instance.originTenant
        (0 until state.childCount).map { state.getChildAt(it) }.single { it.visibility == View.VISIBLE }.performClick()
        TestBackend.idleUntil { state.status == StateLayout.Status.CONTENT }
        assertEquals(3, rows(activity).size)
    }

    @Test
    fun pullReloadsAndEndsTheRefresh() {
        val activity = Robolectric.buildActivity(BottomMenuChangeActivity::class.java).setup().get()
        val state = activity.findViewById<StateLayout>(R.id.stateLayout)
        TestBackend.idleUntil { state.status == StateLayout.Status.CONTENT }
        var loads = 0
        // observeForever hands over the value the first load already set, so loads is 1 here and
        // the pull's reload brings it to 2.
        ViewModelProvider(activity)[ChangeBottomMenuViewModel::class.java].refreshCompleteLiveData.observeForever { loads++ }

        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val looper = shadowOf(Looper.getMainLooper())
        fun touch(action: Int, y: Float) {
            // Each touch is at x 100 with the given y. The main looper then advances 16 ms, about
            // one frame, so the layout's animation moves on between events.
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100f, y, 0))
            looper.idleFor(Duration.ofMillis(16))
        }
        // The gesture goes down at y 50, makes thirty moves of 15 pixels each ending at 50 + 30 ×
        // 15 = 500, then lifts at 500: a 450-pixel pull.
        touch(MotionEvent.ACTION_DOWN, 50f)
        (1..30).forEach { touch(MotionEvent.ACTION_MOVE, 50f + it * 15) }
        touch(MotionEvent.ACTION_UP, 500f)
        // Each check advances the looper one more frame, until the reload has been counted and the
        // layout is back in RefreshState.None.
        TestBackend.idleUntil {
            looper.idleFor(Duration.ofMillis(16))
            loads == 2 && refresh.state == RefreshState.None
        }
    }
}
