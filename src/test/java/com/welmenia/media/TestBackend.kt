package com.welmenia.media

import android.os.Looper
import backend.BackendServer
import com.welmenia.media.global.GlobalConfig
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The backend stand-in, started once for all tests, with the base URL setting pointed at it. */
object TestBackend {
    private val server by lazy {
        BackendServer(File("stubs/backend/backend-data.json")).start().also {
            System.setProperty(GlobalConfig.BASE_URL_SETTING, it.baseUrl)
        }
    }

    fun start() {
        server
    }

    /** Runs the main looper until [done] holds, waiting for the backend's answers; fails after 10 s. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }
}
