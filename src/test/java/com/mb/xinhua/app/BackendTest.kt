package com.mb.xinhua.app

import android.os.Looper
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.junit.Before
import org.junit.BeforeClass
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer

/** Starts the backend stand-in on loopback and points the app at it before the Application starts. */
abstract class BackendTest {
    /** EventBus outlives a Robolectric test: drop the subscribers of screens earlier tests left open. */
    @Before
    fun freshEventBus() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper with its clock moving until [done] holds. */
    protected fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; last toast: ${ShadowToast.getTextOfLatestToast()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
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
            val end = System.currentTimeMillis() + 20_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out; last toast: ${ShadowToast.getTextOfLatestToast()}" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        /** The pen's Wi-Fi side: [folder] served over FTP on loopback, where the simulated pen points the app. */
        fun penFtp(folder: File): FtpServer {
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty("pen.files", folder.absolutePath)
            System.setProperty("pen.ftp.port", "$port")
            System.setProperty("pen.ftp.user", "pen")
            System.setProperty("pen.ftp.password", "pen-secret")
            return FtpServerFactory().apply {
                addListener("default", ListenerFactory().apply { setPort(port); serverAddress = "127.0.0.1" }.createListener())
                userManager = PropertiesUserManagerFactory().createUserManager().also { users ->
                    users.save(BaseUser().apply { name = "pen"; password = "pen-secret"; homeDirectory = folder.absolutePath })
                }
            }.createServer().also { it.start() }
        }
    }
}
