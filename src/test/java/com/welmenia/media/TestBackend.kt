package com.welmenia.media

import android.os.Looper
import backend.BackendServer
import com.welmenia.media.global.GlobalConfig
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URI

/** The backend stand-in, started once for all tests, with the base URL setting pointed at it. */
object TestBackend {
    /**
     * A relative path, so it resolves against the working directory of the test run.
     */
    private val data = File("stubs/backend/backend-data.json")
    private var server: BackendServer? = null

    fun start() {
        // Only the first call starts the server. Later calls reuse it.
        if (server == null) {
            // Set before any request, because ApiClient reads the base URL only once.
            server = BackendServer(data).start().also { System.setProperty(GlobalConfig.BASE_URL_SETTING, it.baseUrl) }
        }
    }

    /** Runs [block] with nothing listening at the base URL, then starts the backend again there. */
    fun stopped(block: () -> Unit) {
        start()
        // The port is reused for the restart, because ApiClient keeps the base URL it first read.
        val port = URI(server!!.baseUrl).port
        server!!.stop()
        try {
            block()
        } finally {
            // Runs even when the block throws, so later tests find the backend again.
            server = BackendServer(data, port).start()
        }
    }

    /** Runs the main looper until [done] holds, waiting for the backend's answers; fails after 10 s. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Delivers posted work, such as answers handed to the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Gives the backend's threads time to answer between passes.
            Thread.sleep(10)
        }
    }
}
