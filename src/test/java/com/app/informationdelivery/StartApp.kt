/*
 * Runs the app's launch path without a device. main starts a FakeServer, puts its URL in the
 * "app.host" system property and runs StartRun through JUnit, where Robolectric opens the launcher
 * activity, agrees to the privacy dialog and follows the started intent to LoginActivity. Between
 * steps, settle pumps the main looper against wall-clock time. show prints every visible text of
 * the activity and of any open dialog, then draws them into a PNG under target/start. The process
 * exits with 0 only when the run passed.
 */
package com.app.informationdelivery

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.app.informationdelivery.ui.login.LoginActivity
import com.app.informationdelivery.ui.login.WelcomeAct
import fakeserver.FakeServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/** The README's start command: the server stand-in on port 8086, then the app under Robolectric up to the login screen. */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // The first argument is the port only if it parses as an integer; a missing or non-numeric
        // argument falls back to 8086.
        val server = FakeServer.start(args.firstOrNull()?.toIntOrNull() ?: 8086)
        println("Server stand-in listening at ${server.url}")
        // Set before runClasses starts the run, so anything that reads the property during the run
        // sees the server's URL.
        System.setProperty("app.host", server.url)
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val result = JUnitCore.runClasses(StartRun::class.java)
        // Failures are only printed here; the server is still stopped and the exit status carries
        // the outcome.
        result.failures.forEach { println(it.trace) }
        server.stop()
        // exitProcess ends the JVM with 1 on any failure, so a caller can check the status.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Starts App and the launcher screen as Android would, printing and photographing each screen on the way to login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun {
    /**
     * Screenshots are written here; mkdirs creates the directory when the class is built and does
     * nothing if it already exists.
     */
    private val out = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The !! throws if the package declares no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity through create, start and resume until it is visible, as a
        // real launch would.
        val welcome = Robolectric.buildActivity(WelcomeAct::class.java, launcher).setup().get()
        // Two seconds of real time give network answers and image loads a chance to reach the
        // welcome screen before it is printed.
        settle(2000)
        show(welcome, "welcome")
        // First launch: the privacy dialog; agreeing sets up the SDKs and counts down one second.
        val agree = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it).firstOrNull { v -> v.text.toString() == "同意并继续" } }
            ?: texts(welcome.window.decorView).first { it.text.toString() == "同意并继续" }
        // The button is searched for first in the latest dialog and then in the welcome window;
        // first throws if neither holds a visible view with that text.
        println("Tapping \"同意并继续\"")
        agree.performClick()
        // idleFor moves the looper clock forward two seconds, past the one-second countdown, and
        // runs every delayed task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // nextStartedActivity takes the oldest queued intent, or null if welcome started nothing;
        // either mismatch fails the check with the intent in the message.
        val next = shadowOf(app).nextStartedActivity
        check(next?.component?.className == LoginActivity::class.java.name) { "expected the login screen, got $next" }
        // LoginActivity is built from the very intent welcome sent, so it receives whatever extras
        // that intent carries.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        settle(500)
        show(login, "login")
    }

    /** Lets network answers and image loads reach the screen. */
    private fun settle(ms: Long) {
        // Wall-clock loop: each round runs every task now due on the main looper, then sleeps 50
        // ms so background threads can post their results; 2000 ms gives about 40 rounds.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun show(a: Activity, name: String) {
        // A dialog is included only while it is showing; a dismissed latest dialog adds no second
        // root.
        val roots = listOfNotNull(a.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        val file = File(out, "$name.png")
        println("== ${a.javaClass.simpleName} (screenshot ${file.path})")
        // Each root's texts are printed indented under the heading, activity first, then the
        // dialog.
        roots.forEach { root -> texts(root).forEach { println("  " + label(it)) } }
        val base = a.window.decorView
        // The bitmap is sized to the activity's decor view, which is 720×1280 px for w360dp-h640dp
        // at xhdpi. coerceAtLeast(1) keeps createBitmap from throwing on a zero width or height,
        // as happens before the first layout.
        val bmp = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // A new ARGB_8888 bitmap is transparent, so it is filled first to make areas that no view
        // paints come out white.
        canvas.drawColor(Color.WHITE)
        roots.forEach { v ->
            canvas.save()
            // Each root is centered on the base view: the decor view itself gets offset 0, while a
            // 600 px dialog on a 720 px base shifts right by (720 − 600) / 2 = 60 px.
            canvas.translate((base.width - v.width) / 2f, (base.height - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * An EditText prints in brackets with its text, or its hint when the text is empty: an empty
     * field with no hint prints "[]".
     */
    private fun label(v: TextView) = if (v is EditText) "[${v.text.ifEmpty { v.hint ?: "" }}]" else v.text.toString()

    /**
     * Depth-first in child order. A view with isShown false, which is also the case when any
     * parent is hidden, prunes its whole subtree. TextViews with empty text are skipped, but
     * EditTexts are kept.
     */
    private fun texts(v: View): List<TextView> = when {
        !v.isShown -> emptyList()
        v is TextView -> if (v.text.isNotEmpty() || v is EditText) listOf(v) else emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
