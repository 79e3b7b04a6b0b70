package com.app.informationdelivery

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.informationdelivery.ext.user_category_id
import com.app.informationdelivery.ext.user_id
import com.drake.net.NetConfig
import com.elvora.extension.setLogin
import com.elvora.extension.setToken
import fakeserver.FakeServer
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.WeakHashMap

/** Runs a test class against one server stand-in; the app is pointed at it before it starts. */
@RunWith(RobolectricTestRunner::class)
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

    /** The picker ignores an opening within 600 ms of its last on the clock, which restarts with each test. */
    @Before
    fun forgetPickerOpening() = DoubleUtils::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, Long.MIN_VALUE / 2) }

    private val tapped = WeakHashMap<View, Long>()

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

    fun waitUntil(what: String, done: () -> Boolean) = try { waitUntil(10_000, done) } catch (e: IllegalStateException) {
        throw AssertionError("timed out waiting for $what")
    }

    /** The first view under [root] showing [text]. */
    fun find(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    fun Activity.root(): View = window.decorView

    /** The shown view with [text] on the screen or in one of its dialogs, newest dialog first. */
    fun Activity.textView(text: String): TextView =
        (ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed() + root())
            .firstNotNullOfOrNull { find(it, text) } ?: throw AssertionError("no view shows \"$text\"")

    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).run { if (seconds > 0) idleFor(Duration.ofSeconds(seconds)) else idle() }

    /** Lets time pass (a closing message shows for a while) until [a] closes. */
    fun waitClosed(a: Activity) = waitUntil("${a.javaClass.simpleName} to close") { idle(1); a.isFinishing }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Waits for the next screen the app starts and checks it is [cls]. */
    fun expect(cls: Class<out Activity>): Intent {
        var next: Intent? = null
        waitUntil("a screen to start") { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(cls.name, next!!.component?.className)
        return next
    }

    /** Brings up the next screen the app starts, which must be [cls]. */
    fun <T : Activity> follow(cls: Class<T>): T = launch(cls, expect(cls))

    /** Runs [block] with the app pointed at a port where no server answers, then back at the stand-in. */
    fun offline(block: () -> Unit) {
        NetConfig.host = "http://127.0.0.1:9/app"
        try { block() } finally { NetConfig.host = server.url }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
    fun waitToast(text: String) = waitUntil("toast $text") { toast() == text }

    /** Taps as a user would: the app's click guard lets one tap per view through each half second. */
    fun View.tap() {
        tapped[this]?.let { Thread.sleep(maxOf(0, 520 - (System.currentTimeMillis() - it))) }
        performClick()
        tapped[this] = System.currentTimeMillis()
        idle()
    }

    fun TextView.type(s: String) { setText(s); idle() }

    fun pref(key: String): Any? = app.getSharedPreferences("user", Context.MODE_PRIVATE).all[key]
}
