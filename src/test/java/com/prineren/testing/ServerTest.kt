package com.prineren.testing

import android.os.Looper
import com.prineren.shared.appController.AppController
import com.prineren.stubs.server.SchoolServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the school server stand-in on a free port and points the app at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {
    lateinit var server: SchoolServer

    @Before
    fun startServer() {
        server = SchoolServer()
        val url = server.start()
        AppController.get().apply {
            baseURL = url
            domainUrl = url
            mediaUrl = url
        }
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Runs the main looper until done() holds (responses arrive there), for at most 10 s. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        shadowOf(Looper.getMainLooper()).idle()
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
