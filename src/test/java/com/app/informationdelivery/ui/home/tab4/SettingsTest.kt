/*
 * Drives the settings screen SetAct and the feedback screen FeedbackAct under Robolectric against
 * the shared test server. It checks the intents each row starts, the feedback upload-then-submit
 * path, and the two exits behind a confirm dialog. Each test signs a user in, builds a fresh
 * activity, clicks bound views and reads started intents from the activity's shadow. until
 * advances the main looper clock in 100 ms steps between checks, and real 600 ms sleeps cover the
 * button that takes one tap in 500 ms. Server collections are read under synchronized(server) so a
 * check does not race a request being served.
 */
package com.app.informationdelivery.ui.home.tab4

import android.Manifest
import android.content.Intent
import android.view.View
import com.app.informationdelivery.R
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import android.os.Looper
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.ui.home.tab1.activity.CustomRecyclerAct
import com.app.informationdelivery.ui.home.tab4.activity.FeedbackAct
import com.app.informationdelivery.ui.home.tab4.activity.SetAct
import com.app.informationdelivery.ui.login.LoginActivity
import com.elvora.activity.WebActivity
import com.elvora.extension.isLogin
import fakeserver.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings: the pages it opens, feedback, log out and deregister. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTestBase() {

    /**
     * Runs SetAct through create, start and resume and returns the live instance; each call gives
     * a new activity.
     */
    private fun set() = Robolectric.buildActivity(SetAct::class.java).setup().get()
    /**
     * Clicks the view showing 确认 in the most recently shown dialog, so it must follow a click that
     * opens the confirm dialog; with no dialog shown it throws.
     */
    private fun confirm() = find(ShadowDialog.getLatestDialog().window!!.decorView, "确认")!!.performClick()

    /** Waits as waitUntil does, letting the clock run (refresh starts and click throttles are timed). */
    private fun until(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    @Test
    fun rowsOpenTheirPagesAndAgreementsComeFromTheSetHost() {
        signIn("1")
        val act = set()
        assertTrue(find(act.root(), "设置") != null && find(act.root(), "信息发布") == null) // its own title, not the app's
        act.binding.llQuestion.performClick()
        // nextStartedActivity pops the oldest unconsumed intent, so each row's intent is checked
        // before the next click; the question row passes type 8.
        assertEquals(8, shadowOf(act).nextStartedActivity.getIntExtra("type", 0))
        act.binding.llReportRecord.performClick()
        // The report-record row reuses CustomRecyclerAct and differs from other uses only by type
        // 11.
        shadowOf(act).nextStartedActivity.let { assertEquals(CustomRecyclerAct::class.java.name, it.component!!.className); assertEquals(11, it.getIntExtra("type", 0)) }
        act.binding.llFeedback.performClick()
        assertEquals(FeedbackAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        act.binding.llYHXY.performClick()
        val i = shadowOf(act).nextStartedActivity
        assertEquals("用户协议", i.getStringExtra("title"))
        // The agreement intent is replayed into a real WebActivity to see its URL: the test
        // server's url plus /display/agreement?id=1, so this user agreement is id 1.
        val web = Robolectric.buildActivity(WebActivity::class.java, i).setup().get()
        assertEquals(server.url + "/display/agreement?id=1", shadowOf(web.binding.webView).lastLoadedUrl)
        assertTrue(find(web.root(), "用户协议") != null)
    }

    @Test
    fun feedbackNeedsTextThenReachesTheServer() {
        signIn("1")
        val act = Robolectric.buildActivity(FeedbackAct::class.java).setup().get()
        // Submitting with empty content is refused with the toast 请输入反馈内容.
        act.binding.btnCommit.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        act.binding.etContent.setText("希望增加夜间模式")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        act.binding.givImg.getChildAt(0).findViewById<View>(R.id.image).performClick(); idle()
        val photo = File.createTempFile("shot", ".jpg").apply { writeBytes(ByteArray(48)) }
        // pick hands the selector's result listener one LocalMedia at the 48-byte temp file, as a
        // user's choice would; being a lambda, the same photo can be picked twice.
        val pick = { SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = photo.path; realPath = photo.path })) }
        offline { // the upload fails, and its waiting dialog closes
            pick()
            // Passes once at least one dialog has been shown and none is still showing, that is,
            // the upload's dialog opened and closed.
            waitUntil("the upload's dialog to close") { ShadowDialog.getShownDialogs().run { isNotEmpty() && none { it.isShowing } } }
        }
        // Picked again while online, the upload starts; the 600 ms sleep lets the submit tap
        // through while the upload is still pending.
        pick(); Thread.sleep(600)
        act.binding.btnCommit.performClick() // before the upload has finished
        assertEquals("图片未上传完成", ShadowToast.getTextOfLatestToast())
        // imageUrl is filled once the upload succeeds; until advances the looper so its callback
        // can run.
        until { act.imageUrl.isNotEmpty() }
        Thread.sleep(600) // the button takes one tap in 500 ms
        act.binding.btnCommit.performClick()
        // Submission is confirmed at the server: a feedback entry from uid 1 with the typed text
        // and exactly the uploaded url.
        until { synchronized(server) { server.feedback.any { it.uid == "1" && it.content == "希望增加夜间模式" && it.image == act.imageUrl } } }
        assertTrue(act.imageUrl.startsWith("http://127.0.0.1"))
    }

    @Test
    fun logoutAndDeregister() {
        signIn("1")
        var act = set()
        act.binding.llExit.performClick(); confirm()
        assertEquals(LoginActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        assertFalse(app.isLogin())

        // A separate user 7 is added here, since deregistering removes the account from
        // server.users.
        synchronized(server) { server.users["7"] = User("7", "13800000007", "pw", "王五") }
        signIn("7")
        act = set()
        act.binding.llUnregister.performClick(); confirm()
        // Deregistering waits on a server reply, so the test polls for a queued intent; peek
        // leaves it for the next line to consume.
        until { shadowOf(act).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        // Both user 7 and its token t7 must be gone from the server.
        assertTrue(synchronized(server) { "7" !in server.users && "t7" !in server.tokens })
        assertFalse(app.isLogin())
    }
}
