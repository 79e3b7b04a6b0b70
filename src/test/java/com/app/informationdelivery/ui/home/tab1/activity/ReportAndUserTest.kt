/*
 * Checks reporting a post and a user's page against the test server. The report test goes from the
 * post menu to the report screen, where commit is refused first without a reason and then without
 * evidence, then feeds a photo straight into the picker's result callback and checks the stored
 * report's fields. The user page tests toggle the page's follow button and each row action, check
 * that binding a recycled row clears an old avatar, and expect a missing user's answer to hide the
 * list.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.R
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 6 (report a post, from its menu) and job 8 (a user's page, its follow button and its rows' actions). */
class ReportAndUserTest : AppTestBase() {
    /**
     * Lays out the list and returns view id from its first attached row; every check in this file
     * concerns a single row.
     */
    private fun RecyclerView.row(id: Int): View { idle(); measure(0, 0); layout(0, 0, 1080, 4000); return getChildAt(0).findViewById(id) }

    @Test
    fun reportNeedsAReasonAndEvidence() {
        signIn("2")
        val detail = launch(DynamicDetailAct::class.java, Intent(app, DynamicDetailAct::class.java).putExtra("id", "11"))
        waitUntil("the post") { detail.binding.tvTitle.text.isNotEmpty() }
        detail.binding.imageMenu.tap(); detail.textView("举报").tap()
        val act = follow(ReportAct::class.java)
        act.binding.run {
            // Five reasons must be on screen before any tap; commit is then refused with a toast
            // for each missing piece in turn.
            waitUntil("the reasons") { tagFlowLayout.childCount == 5 }
            btnCommit.tap(); waitToast("请选择举报内容")
            // Reasons 0 and 3 are both chosen; the stored report joins their labels with "|", as
            // the final check expects.
            tagFlowLayout.getChildAt(0).performClick(); tagFlowLayout.getChildAt(3).performClick(); idle()
            btnCommit.tap(); waitToast("请上传举报凭证")
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            // With camera and storage permission granted, tapping the first image slot opens the
            // picker, whose result callback is then called directly with a 64-byte temporary file.
            idle(1); givImg.getChildAt(0).findViewById<View>(R.id.image).performClick(); idle()
            val photo = File.createTempFile("evidence", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
            SelectorProviders.getInstance().selectorConfig.onResultCallListener
                .onResult(arrayListOf(LocalMedia().apply { path = photo.path; realPath = photo.path }))
            // imageUrl fills once the upload answers, and the server's file store must then hold
            // an entry of exactly 64 bytes.
            waitUntil("the upload") { act.imageUrl.isNotEmpty() }
            assertTrue(server.files.values.any { it.bytes.size == 64 })
            etContent.type("电话打不通"); btnCommit.tap()
            waitUntil("the report") { synchronized(server) { server.reports.isNotEmpty() } }
        }
        server.reports.single().run {
            assertEquals("11", did); assertEquals("虚假信息|诈骗", reason); assertEquals("电话打不通", content)
            // The report's image is a URL on the local test server, which is where the upload
            // went.
            assertTrue(image.startsWith("http://127.0.0.1"))
        }
    }

    @Test
    fun userPageFollowAndRowActions() {
        signIn("2")
        val act = launch(UserDetailAct::class.java, Intent(app, UserDetailAct::class.java).putExtra("id", "1"))
        val list = act.binding.recycler
        idle(1)
        waitUntil("the page") { list.adapter?.itemCount == 1 }
        act.binding.run {
            assertEquals("张三", tvName.text.toString())
            // Both counts sit in one string, separated by three spaces on each side of an "I"; the
            // page's user has one fan.
            assertEquals("关注 0   I   粉丝 1 ", tvFollowFans.text.toString())
            var lists = false
            val job = com.drake.channel.receiveEventHandler<String>("tag_refresh_fragment_list") { lists = true }
            // User 2 already follows user 1, so this tap unfollows, and a
            // tag_refresh_fragment_list event must be sent so other lists reload.
            btnFollow.tap()
            waitUntil("the unfollow") { btnFollow.text.toString() == "关注" }
            job.cancel(); assertTrue(lists)
            assertFalse(("2" to "1") in server.follows)
            // Each row action flips the row's current state: the liked and collected counts fall
            // to 0, and the row's follow button adds back the follow removed above.
            list.row(R.id.imgZan).tap()
            waitUntil("the row's unlike") { (list.row(R.id.tvZanCounts) as TextView).text.toString() == "0" }
            assertFalse("2/1/11" in server.likes)
            list.row(R.id.imgCollect).tap()
            waitUntil("the row's uncollect") { (list.row(R.id.tvCollectCounts) as TextView).text.toString() == "0" }
            assertFalse(("2" to "11") in server.collections)
            list.row(R.id.tvFollow).tap()
            waitUntil("the row's follow") { ("2" to "1") in server.follows }
            list.row(R.id.rl).tap()
            assertEquals("11", expect(DynamicDetailAct::class.java).getStringExtra("id"))
        }
    }

    @Test
    fun userWithoutPictureAndUserGone() {
        signIn("2")
        synchronized(server) { server.users["3"] = fakeserver.User("3", "13800000003", name = "王五"); server.posts += fakeserver.Post("u3", "3", "王五的帖", "", "1", "", "", "", "", "北京市", paidUntil = fakeserver.now() + fakeserver.DAY) }
        val list = launch(UserDetailAct::class.java, Intent(app, UserDetailAct::class.java).putExtra("id", "3")).binding.recycler
        idle(1); waitUntil("the page") { list.adapter?.itemCount == 1 }
        // A recycled row still showing another user's picture drops it.
        val a = list.adapter!!; val h = a.createViewHolder(list, a.getItemViewType(0))
        val head = h.itemView.findViewById<android.widget.ImageView>(R.id.imgHead).apply { setImageDrawable(android.graphics.drawable.ColorDrawable(0)) }
        a.bindViewHolder(h, 0)
        assertEquals(null, head.drawable)
        // The answer for a user who is gone holds no item list: the page shows its empty state.
        val gone = launch(UserDetailAct::class.java, Intent(app, UserDetailAct::class.java).putExtra("id", "99"))
        // A hidden list is how the empty state is detected here.
        idle(1); waitUntil("the empty page") { gone.binding.recycler.visibility == View.GONE }
    }
}
