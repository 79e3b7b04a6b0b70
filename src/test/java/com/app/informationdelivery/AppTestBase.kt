package com.app.informationdelivery

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.informationdelivery.ext.user_category_id
import com.app.informationdelivery.ext.user_id
import com.elvora.extension.setLogin
import com.elvora.extension.setToken
import fakeserver.FakeServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs a test class against one server stand-in; the app is pointed at it before it starts. */
abstract class AppTestBase {
    companion object {
        lateinit var server: FakeServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = FakeServer.start(0)
            System.setProperty("app.host", server.url)
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Signs user [uid] in as a login leaves it: a token the server knows, the user's id and category stored in the app. */
    fun signIn(uid: String = "1") {
        server.tokens["t$uid"] = uid
        app.setToken("t$uid")
        app.setLogin(true)
        app.user_id = uid
        app.user_category_id = server.users[uid]!!.fenleiid ?: ""
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun waitUntil(timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The first view under [root] showing [text]. */
    fun find(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    fun Activity.root(): View = window.decorView
}
