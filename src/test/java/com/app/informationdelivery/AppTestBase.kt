package com.app.informationdelivery

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fakeserver.FakeServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.WeakHashMap

/** The app (App, then its screens) against the server stand-in, which starts per class before the App does. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        lateinit var server: FakeServer
        @BeforeClass @JvmStatic fun startServer() {
            server = FakeServer.start(0)
            System.setProperty("app.host", server.url)
        }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    val app: Application get() = RuntimeEnvironment.getApplication()
    private val tapped = WeakHashMap<View, Long>()

    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).run { if (seconds > 0) idleFor(Duration.ofSeconds(seconds)) else idle() }

    /** Runs the main thread until [cond] holds (network answers come from other threads). */
    fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Waits for the next screen the app starts and checks it is [cls]. */
    fun expect(cls: Class<out Activity>): Intent {
        var next: Intent? = null
        waitUntil("a screen to start") { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(cls.name, next!!.component?.className)
        return next!!
    }

    /** Brings up the next screen the app starts, which must be [cls]. */
    fun <T : Activity> follow(cls: Class<T>): T = launch(cls, expect(cls))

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

    /** The shown text view (a dialog's button, say) whose text is [text], in any window of the screen. */
    fun Activity.textView(text: String): TextView = roots(this).firstNotNullOfOrNull { find(it, text) }
        ?: throw AssertionError("no view shows \"$text\"")

    private fun roots(a: Activity): List<View> = listOf(a.window.decorView) +
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed()

    private fun find(v: View, text: String): TextView? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** A session for user [uid] as a login leaves it: the server knows the token, the app holds it. */
    fun signIn(uid: String) {
        server.tokens["t$uid"] = uid
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "t$uid").commit()
    }

    fun pref(key: String): Any? = app.getSharedPreferences("user", Context.MODE_PRIVATE).all[key]
}
