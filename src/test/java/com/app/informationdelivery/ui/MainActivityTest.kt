/*
 * Drives MainActivity under Robolectric against the server shared through AppTestBase. The tests
 * cover the bottom tabs and the fragments they show, the unread badge refreshed by an event, and
 * the signed-in user's details and push alias. They also cover the sign-in prompt after a token
 * error and the update flow from the offer through download to the install intent. Answers arrive
 * off the main thread, so results are awaited with waitUntil rather than read at once. The update
 * test sets the server's version back in finally.
 */
package com.app.informationdelivery.ui

import android.content.ContextWrapper
import android.content.Intent
import android.widget.RadioButton
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.R
import com.app.informationdelivery.ext.user_category_id
import com.app.informationdelivery.ext.user_id
import com.app.informationdelivery.ext.user_name
import com.app.informationdelivery.ui.home.PublishDynamicAct
import com.app.informationdelivery.ui.home.tab1.fragment.Tab1Fragment
import com.app.informationdelivery.ui.home.tab2.fragment.Tab2Fragment
import com.app.informationdelivery.ui.home.tab3.fragment.Tab3Fragment
import com.app.informationdelivery.ui.home.tab4.activity.UpdateAct
import com.app.informationdelivery.ui.home.tab4.fragment.Tab4Fragment
import com.drake.channel.sendEvent
import com.elvora.base.RxManager
import fakeserver.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTestBase() {

    /**
     * Builds a fresh MainActivity brought to resumed on each call.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * single throws unless exactly one fragment is unhidden, so every call also checks that a tab
     * switch hid the other pages.
     */
    private fun shown(act: MainActivity) = act.supportFragmentManager.fragments.single { !it.isHidden }

    @Test
    fun tabsBadgeUserDetailsAndPushAlias() {
        signIn("1")
        val act = start()
        val badge = act.findViewById<TextView>(R.id.tab_message_count)
        // Waits until both the badge count and the profile name have arrived, so the asserts below
        // read loaded data rather than defaults.
        waitUntil { badge.text == "2" && app.user_name == "张三" }
        assertTrue(badge.isShown)
        assertEquals("1", app.user_id)
        assertEquals("1", app.user_category_id)
        // The push alias is set to the signed-in user's id, "1".
        assertEquals("1", JPushInterface.alias)

        // one tab lit, the one whose page shows; 发布 opens publishing and leaves it
        val lit = { listOf(R.id.tab_home, R.id.tab_square, R.id.tab_message, R.id.tab_mine).map { act.findViewById<RadioButton>(it) }.filter { it.isChecked }.map { it.text.toString() } }
        // idle runs the work the click posts, including the fragment switch, before shown reads
        // which page is visible.
        act.findViewById<TextView>(R.id.tab_message).performClick(); shadowOf(act.mainLooper).idle()
        assertTrue(shown(act) is Tab3Fragment)
        act.findViewById<TextView>(R.id.tab_mine).performClick(); shadowOf(act.mainLooper).idle()
        assertTrue(shown(act) is Tab4Fragment)
        assertEquals(listOf("我的"), lit())
        act.findViewById<TextView>(R.id.tab_home).performClick(); shadowOf(act.mainLooper).idle()
        assertTrue(shown(act) is Tab1Fragment)
        // No idle and no page check here: this tab starts PublishDynamicAct instead of switching
        // pages, and lit below shows that 首页 stays the checked tab.
        act.findViewById<TextView>(R.id.tab_square).performClick()
        assertEquals(PublishDynamicAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        assertEquals(listOf("首页"), lit())
        // The event alone switches pages: index 1 selects the second page, Tab2Fragment, without
        // any tab click.
        sendEvent(1, "tag_main_index"); shadowOf(act.mainLooper).idle()
        assertTrue(shown(act) is Tab2Fragment)

        // The message list is changed under the server's lock, as the other server writes are,
        // because requests can be answered while the test runs.
        synchronized(server) { server.messages += Message("m9", "1", "4", "举报已受理", "处理中") }
        sendEvent("cs", "tag_refresh_message_count")
        // One added message for user "1" takes the badge from 2 to 3 once the refresh event is
        // handled.
        waitUntil { badge.text == "3" }
    }

    @Test
    fun onlyAnOpenMainScreenAsksToSignInAgain() {
        signIn("1")
        // This activity is built and destroyed before the event, so a prompt from it would mean a
        // closed screen still reacts.
        val closed = Robolectric.buildActivity(MainActivity::class.java).setup().also { it.destroy() }.get()
        val open = start()
        // The token error is posted through RxManager, and idle runs whatever it dispatches on the
        // main looper.
        RxManager().post("tokenException", "cs"); idle()
        // A dialog's context wraps the activity that showed it; baseContext unwraps one layer so
        // the result can be compared with the two activities.
        val askedBy = ShadowDialog.getShownDialogs().filter { it.isShowing && find(it.window!!.decorView, "请先登录") != null }
            .map { (it.context as ContextWrapper).baseContext }
        assertTrue(open in askedBy)
        assertFalse(closed in askedBy)
    }

    @Test
    fun launchOffersTheUpdateThenDownloadsChecksAndInstallsIt() {
        signIn("1")
        // A newer version on the server is what makes the launch offer an update.
        server.version = "1.1.0"
        try {
            val act = start()
            // The offer dialog appears only after the version answer arrives, so its button is
            // waited for.
            waitUntil { ShadowDialog.getLatestDialog()?.let { find(it.window!!.decorView, "立即更新") } != null }
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(find(dialog.window!!.decorView, "修复已知问题，提升稳定性") != null)
            find(dialog.window!!.decorView, "立即更新")!!.performClick()
            var install: Intent? = null
            // The intent is captured inside the wait, because nextStartedActivity removes it from
            // the queue when read.
            waitUntil { shadowOf(act).nextStartedActivity?.also { install = it } != null }
            assertEquals(Intent.ACTION_VIEW, install!!.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            // The APK is handed over as a content URI with this authority rather than as a file
            // path.
            assertEquals("com.app.informationdelivery.filepaths", install.data!!.authority)
            assertTrue(act.binding.tvProgress.text.startsWith("下载进度: 100%"))
            val file = File(act.getExternalFilesDir(null), "app-update.apk.apk")
            // Each byte prints as two hex digits, with negative bytes taken as unsigned, so -1
            // gives "ff" and 10 gives "0a". The downloaded file's digest must equal that of the
            // bytes the server served.
            val md5 = MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
            assertEquals(md5, MessageDigest.getInstance("MD5").digest(server.files["app-update.apk"]!!.bytes).joinToString("") { "%02x".format(it) })
        } finally {
            // finally restores the version even when an assert fails.
            server.version = "1.0.0"
        }
    }

    @Test
    fun manualCheckSaysTheAppIsCurrent() {
        // No sign-in here; the screen only reads the installed version and asks the server.
        val act = Robolectric.buildActivity(UpdateAct::class.java).setup().get()
        assertEquals("当前版本：1.0.0", act.binding.tvVersion.text.toString())
        act.binding.tvCheckVersion.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        // The progress row stays hidden because no download starts when the version is current.
        assertFalse(act.binding.llProgress.isShown)
    }
}
