package com.mb.xinhua.app

import android.os.Looper
import org.junit.Before
import org.junit.BeforeClass
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** Starts the backend stand-in on loopback and points the app at it before the Application starts. */
abstract class BackendTest {
    /** EventBus outlives a Robolectric test: drop the subscribers of screens earlier tests left open. */
    @Before
    fun freshEventBus() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    companion object {
        lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = BackendServer.start(0)
            System.setProperty("api.host", server.apiUrl())
        }

        /** Runs the main looper until [done] holds (requests finish on OkHttp's threads). */
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
    }
}
