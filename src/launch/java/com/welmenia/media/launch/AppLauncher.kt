package com.welmenia.media.launch

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.navigation.PageNavigationView
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.widget.statelayout.StateLayout
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * README's start command: runs the app in Robolectric, its host, against the backend stand-in,
 * launches an activity, lets the main looper run until the screen settles, prints what the screen
 * shows and writes a screenshot to target/screen.png. Not a test: the test command does not run it.
 *
 * Arguments: [--data=FILE] [--saved-node=ID] [--location=LAT,LNG] [ACTIVITY] [KEY=VALUE ...]
 * ACTIVITY is a class name under com.welmenia.media (for example center.ui.activity.BottomMenuChangeActivity)
 * or a simple name of the manifest's activities; the manifest's launcher by default.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {

    /**
     * launch runs its steps in a fixed order: settings, the permission and the extras are all in
     * place before the activity is built, and the location fix is sent only after the first
     * settle.
     */
    @Test
    fun launch() {
        // Each "--key=value" becomes key to value, for example "--saved-node=42" gives
        // "saved-node" to "42". When a key is given twice, the later value wins. A flag without
        // '=' keeps its whole text as its value, because substringAfter returns the string
        // unchanged when the delimiter is missing.
        val options = args.filter { it.startsWith("--") }.associate { it.removePrefix("--").substringBefore('=') to it.substringAfter('=') }
        // What remains is the activity name and the KEY=VALUE extras.
        val rest = args.filterNot { it.startsWith("--") }
        // Without --data, the server reads the JSON file at this path, relative to the working
        // directory.
        val server = BackendServer(File(options["data"] ?: "stubs/backend/backend-data.json")).start()
        // GlobalConfig.baseUrl reads this property on each access, so the app's requests go to
        // this server from here on.
        System.setProperty(GlobalConfig.BASE_URL_SETTING, server.baseUrl)
        println("backend stand-in at ${server.baseUrl}")
        val app = RuntimeEnvironment.getApplication()
        // With --saved-node, the install is marked as not the first one and the node id is stored
        // as the bottom-menu choice, both before the activity exists.
        options["saved-node"]?.let {
            MMKVAppSettings.isInitialInstall = false
            MMKVTenantOwner.bottom_navigate_id = it
        }

        // The permission is granted before launch so the app's first check finds it. The fix
        // itself is delivered only further down.
        if (options.containsKey("location")) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The first argument without '=' names the activity. With none, the manifest's launcher
        // intent is used.
        val intent = activityIntent(app, rest.firstOrNull { !it.contains('=') })
        // Extras are always Strings. "id=7" gives putExtra("id", "7"), and "q=a=b" gives "q" to
        // "a=b", because only the first '=' splits.
        rest.filter { it.contains('=') }.forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        println("launching ${intent.component!!.className} ${intent.extras?.keySet()?.associateWith { intent.extras!!.getString(it) } ?: ""}")
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        settle(activity)

        options["location"]?.let {
            val location = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = it.substringBefore(',').toDouble()
                longitude = it.substringAfter(',').toDouble()
                time = System.currentTimeMillis()
            }
            println("location fix at ${location.latitude},${location.longitude}")
            shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(location)
            settle(activity)
        }
        // Let the app's delayed work run (the push tag is set 5 s after start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // A settle after the 6 s jump shows whatever that delayed work changed on screen.
        settle(activity)

        println(describe(activity))
        // The "tags" set in the "jpush" preferences file, or null when nothing has written it.
        val pushTags = app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getStringSet("tags", null)
        println("push tags: ${pushTags ?: "none"}")
        // Each nextStartedActivity call removes one recorded intent and gives null once none are
        // left, which ends the sequence. Every started activity is printed once, in start order,
        // and an intent without a component is printed as its action and data.
        generateSequence { shadowOf(app).nextStartedActivity }.forEach {
            println("started: ${it.component?.className ?: it.action + " " + it.data} ${it.extras?.keySet()?.associateWith { key -> it.extras!!.get(key) } ?: ""}")
        }
        screenshot(activity, File("target/screen.png"))
        server.stop()
    }

    /**
     * Returns the intent for the named activity, or the launcher intent when no name is given.
     */
    private fun activityIntent(context: Context, name: String?): Intent {
        if (name == null) {
            // Throws when the manifest has no launcher activity.
            return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        }
        val activities = context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_ACTIVITIES).activities!!
        // A name matches a full class name or any dotted suffix of one, so both
        // "BottomMenuChangeActivity" and "center.ui.activity.BottomMenuChangeActivity" find
        // com.welmenia.media.center.ui.activity.BottomMenuChangeActivity. When two activities
        // share a suffix, the first in the manifest wins.
        val match = activities.map { it.name }.firstOrNull { it == name || it.endsWith(".$name") }
            ?: throw IllegalArgumentException("no activity $name in the manifest: ${activities.map { it.name }}")
        return Intent().setClassName(context, match)
    }

    /** Runs the main looper until what the screen shows has stayed the same for 1 s (at most 20 s). */
    private fun settle(activity: Activity) {
        val end = System.currentTimeMillis() + 20_000
        var last = ""
        var stableSince = System.currentTimeMillis()
        // Each pass takes about 20 ms plus the idle time. If the screen last changed at 300 ms,
        // the loop returns at the first pass after 1300 ms. After 20 s it returns quietly, even if
        // the screen still changes.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The first pass always counts as a change, because describe always writes a "screen:"
            // line and last starts empty.
            val now = describe(activity)
            if (now != last) {
                last = now
                stableSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - stableSince > 1000) {
                return
            }
            Thread.sleep(20)
        }
    }

    /**
     * Builds the text snapshot that settle compares and launch prints. It has one line per state
     * layout, bottom bar and pager, then the visible texts, showing dialogs and the latest toast.
     */
    private fun describe(activity: Activity): String = buildString {
        appendLine("screen: ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finishing)" else ""}")
        val root = activity.window.decorView
        views(root).filterIsInstance<StateLayout>().forEach { appendLine("state: ${it.status}") }
        views(root).filterIsInstance<PageNavigationView>().forEach { bar ->
            val tabs = (0 until bar.childCount).map { bar.getChildAt(it) as TextView }
            appendLine("tabs: ${tabs.joinToString(" | ") { (if (it.isSelected) "[${it.text}]" else it.text).toString() }}")
        }
        views(root).filterIsInstance<ViewPager2>().forEach { appendLine("page: ${it.currentItem}") }
        // Tab labels are left out here because the "tabs:" line already shows them.
        // getGlobalVisibleRect drops views lying wholly off screen.
        val texts = views(root).filter { it.isShown && it.getGlobalVisibleRect(Rect()) && it is TextView && it.parent !is PageNavigationView }
            .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }
        appendLine("texts: ${texts.joinToString(" | ")}")
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { appendLine("dialog: ${dialogText(it)}") }
        // The latest toast of the whole run keeps appearing in every later snapshot once any toast
        // has been shown.
        if (ShadowToast.shownToastCount() > 0) appendLine("toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    private fun dialogText(dialog: Dialog): String {
        // Only views that are shown count, and the dialog must have a window.
        return views(dialog.window!!.decorView).filter { it.isShown && it is TextView }
            .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }.joinToString(" | ")
    }

    /**
     * Lists the view and all its descendants depth-first, parent before children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Draws the activity's window, and a showing dialog's window over it, into a PNG. */
    private fun screenshot(activity: Activity, file: File) {
        val decor = activity.window.decorView
        // Both sides are at least 1 px because createBitmap throws on a zero size. At
        // w360dp-h640dp-xhdpi the window is 720x1280 px.
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        // Only the last showing dialog is drawn, over a black layer of alpha 100 out of 255.
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView?.let { dialog ->
            canvas.drawColor(Color.argb(100, 0, 0, 0))
            canvas.save()
            // Centres the dialog, so a 600 px wide dialog on a 720 px bitmap is drawn 60 px from
            // the left.
            canvas.translate((bitmap.width - dialog.width) / 2f, (bitmap.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file (${bitmap.width}x${bitmap.height})")
    }

    companion object {
        /**
         * Reread on each access. The empty-item filter makes an unset property give no arguments,
         * since splitting "" gives one empty item.
         */
        private val args: List<String> get() = System.getProperty("launcher.args").orEmpty().split('\u0001').filter { it.isNotEmpty() }

        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("launcher.args", args.joinToString("\u0001"))
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            // The exit code is 0 when launch finished without an error and 1 otherwise, after each
            // failure's trace has been printed.
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
