/*
 * Robolectric tests of services started around MainActivity: the upgrade prompt, switching tenant
 * by location, and the push tag. The upgrade test feeds UpgradeCompat the version that DefaultApi
 * returns, then a version that must not prompt. The location test grants permission, launches
 * main, and feeds fixes through ShadowLocationManager. Afterwards it reads the tenant and the next
 * started activity. The push test advances the main looper by five seconds and reads the tags from
 * the jpush SharedPreferences.
 */
package com.welmenia.media.style.utils

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.welmenia.media.TestBackend
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.launchMain
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.extensions.tenantStatus
import com.welmenia.media.style.model.VersionModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainServicesTest {
    /**
     * A getter, so every use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun upgradeOffersOnlyANewerVersion() {
        TestBackend.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // first() takes one value from the flow inside runBlocking, which gives the version the
        // backend offers.
        val newest = runBlocking { DefaultApi.getAppUpgrade().first() }
        var later = false
        UpgradeCompat.instance.updateApk(activity, newest) { later = true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The negative button must run the block passed to updateApk and dismiss the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(later)
        assertFalse(dialog.isShowing)

        ShadowDialog.reset()
        // A version with code 1 is expected to raise no dialog, which is why the recorded dialogs
        // were reset just before.
        UpgradeCompat.instance.updateApk(activity, VersionModel(1, "1.0.0", "", "")) { }
        assertNull(ShadowDialog.getLatestDialog())
    }

    private fun fixAt(latitude: Double, longitude: Double) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            // The fix is stamped with the current time.
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(location)
    }

    @Test
    fun locationOfAnotherTenantSwitchesToIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = launchMain()
        val started = shadowOf(app)
        // Activities started during the launch are cleared, so only a restart caused by a fix can
        // be seen below.
        started.clearNextStartedActivities()

        fixAt(30.3, 120.1)
        // Nothing changes after the first fix, so there is no condition to wait on. Instead, 50
        // rounds of idling with 20 ms sleeps give about a second for an answer from another thread
        // to be handled.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(tenantStatus())
        assertNull(started.nextStartedActivity)

        fixAt(29.9, 121.5)
        // The second fix is expected to switch the tenant and restart MainActivity.
        TestBackend.idleUntil { tenantStatus() }
        assertEquals("cml2ZXJzaWRl", GlobalConfig.instance.tenant)
        assertEquals(MainActivity::class.java.name, started.nextStartedActivity.component!!.className)
        // As the restart's cleared task would, which drops the answers still on their way.
        main.destroy()
    }

    @Test
    fun pushTagIsTheTenantFiveSecondsAfterStart() {
        launchMain()
        val tags = { app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getStringSet("tags", null) }
        assertNull(tags())
        // No tags exist until five seconds of main looper time have passed. Then the set holds
        // exactly the one expected tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(setOf("welmenia"), tags())
    }
}
