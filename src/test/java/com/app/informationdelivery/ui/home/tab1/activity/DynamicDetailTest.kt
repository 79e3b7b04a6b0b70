/*
 * Exercises the post detail screen against the test server: showing a post with its media and
 * adjustable text size, liking, collecting and following, threaded comments with replies, paging
 * and deletion, deleting one's own post, and handing calls, maps and sharing to other apps. Each
 * test signs in as a user id and opens a post id through open, which returns only once the title
 * is filled, so every later assertion sees a loaded post. Results are checked twice, on screen and
 * in the server's collections, which several checks read inside synchronized(server).
 */
package com.app.informationdelivery.ui.home.tab1.activity

import android.Manifest
import android.content.Intent
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.R
import com.app.informationdelivery.app.App
import com.drake.channel.receiveEventHandler
import com.elvora.activity.MediaPlayActivity
import com.elvora.bean.DataListBean
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Jobs 1–5 and 7 of the post screen: view, like/collect/follow, comments, delete, call, map and share. */
class DynamicDetailTest : AppTestBase() {
    /**
     * Signs in as uid, launches the detail screen for post id and waits until tvTitle holds text,
     * which means the post's load has reached the views.
     */
    private fun open(uid: String, id: String): DynamicDetailAct {
        signIn(uid)
        val act = launch(DynamicDetailAct::class.java, Intent(app, DynamicDetailAct::class.java).putExtra("id", id))
        idle(1) // the refresh layout starts its first load after its animation
        waitUntil("the post") { act.binding.tvTitle.text.isNotEmpty() }
        return act
    }

    /**
     * Forces a layout 1080 wide and 4000 tall so the list has attached children, then returns view
     * id from child i; i counts attached children, which matches the adapter position only while
     * every row fits in that height.
     */
    private fun RecyclerView.row(i: Int, id: Int): View { idle(); measure(0, 0); layout(0, 0, 1080, 4000); return getChildAt(i).findViewById(id) }

    @Test
    fun showsThePostItsMediaAndTextSize() {
        val act = open("2", "11")
        act.binding.run {
            assertEquals("张三", tvName.text.toString()); assertEquals("房屋租售", tvCategory.text.toString())
            assertEquals("北京市北京市朝阳区", tvAddress.text.toString())
            // The default content size is 17sp, compared in pixels after conversion with the test
            // display metrics, within 0.1px.
            assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17f, act.resources.displayMetrics), tvContent.textSize, 0.1f)
            assertEquals("已关注", btnFollow.text.toString()); assertEquals(View.GONE, btnDelete.visibility)
            assertEquals(2, rcvImg.adapter!!.itemCount)
            idle(1); rcvImg.row(0, R.id.rl).performClick()
            // The first media item opens the picture library's preview, recognised only by
            // "luck.picture" in the started class name.
            assertTrue(shadowOf(app).nextStartedActivity.component!!.className.contains("luck.picture"))
            imgHead.tap(); assertEquals("1", expect(UserDetailAct::class.java).getStringExtra("id"))
            imageMenu.tap(); act.textView("字体大小").tap()
        }
        val seek = act.textView("标准").rootView.findViewById<android.widget.SeekBar>(R.id.seekBarFontSize)
        // Setting progress 21 and confirming is expected to store "23" under dynamic_textsize and
        // to render the content at 23sp, checked in pixels by the wait below.
        seek.progress = 21; idle(); act.textView("确定").tap()
        assertEquals("23", pref("dynamic_textsize"))
        waitUntil("bigger text") { act.binding.tvContent.textSize == TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 23f, act.resources.displayMetrics) }

        val video = open("2", "13")
        video.binding.rcvImg.row(0, R.id.rl).performClick()
        // The player must receive a URL whose last path segment equals the server's stored .mp4
        // file name.
        assertEquals(server.files.keys.first { it.endsWith(".mp4") }, expect(MediaPlayActivity::class.java).getStringExtra("video_url")!!.substringAfterLast('/'))
        // An image before a video previews at its own place.
        synchronized(server) { server.posts += fakeserver.Post("d7", "1", "图在前", "", "3", server.fileUrl("p1.jpg") + "|" + server.fileUrl("v1.mp4"), "", "", "", "北京市") }
        forgetPickerOpening(); open("2", "d7").binding.rcvImg.row(0, R.id.rl).performClick()
        // The preview must start at index 0, the image's own place in the media list; -9 as the
        // default makes a missing extra fail.
        assertEquals(0, shadowOf(app).nextStartedActivity.getIntExtra("com.luck.picture.lib.current_preview_position", -9))
    }

    @Test
    fun likeCollectAndFollowFromThePost() {
        var sent: DataListBean? = null
        // Keeps the last post object broadcast under tag_refresh_dynamic_list so its ifclick and
        // collectcount fields can be checked.
        val job = receiveEventHandler<DataListBean>("tag_refresh_dynamic_list") { sent = it }
        var lists = 0 // the open list screens reload on each like and collection
        val listJob = receiveEventHandler<String>("tag_refresh_activity_list") { lists++ }
        val act = open("1", "12")
        act.binding.run {
            imgZan.tap()
            waitUntil("the like") { imgZan.isSelected && tvZanCounts.text.toString() == "1" }
            // server.likes holds strings with three parts joined by "/": user 1 liking post 12
            // gives "1/1/12", while the comment like further down gives "1/2/21".
            assertTrue("1/1/12" in server.likes); assertEquals("1", sent!!.ifclick)
            imgCollect.tap()
            waitUntil("the collection") { imgCollect.isSelected }
            assertTrue(("1" to "12") in server.collections); assertEquals("1", sent.collectcount)
            btnFollow.tap()
            waitUntil("the follow") { btnFollow.text.toString() == "已关注" }
            assertTrue(("1" to "2") in server.follows)
            imgZan.tap()
            waitUntil("the unlike") { !imgZan.isSelected }
            assertFalse("1/1/12" in server.likes)
        }
        // Both handlers are cancelled before the count is read, so no later event can change it.
        job.cancel(); listJob.cancel()
        // Three events for four actions: the like, the collection and the unlike send one each,
        // and the follow is expected to send none.
        assertEquals(3, lists)
    }

    @Test
    fun commentsRepliesLikesAndDeletes() {
        val act = open("1", "11")
        val list = act.binding.recycler
        // The list holds one top-level row while the label below reads 2.
        waitUntil("the comments") { list.adapter?.itemCount == 1 }
        act.binding.run {
            assertEquals("评论（2）", tvCommentsNum.text.toString())
            etContent.type("欢迎咨询"); etContent.onEditorAction(4)
            // An empty pid marks a top-level comment.
            waitUntil("the comment") { synchronized(server) { server.comments.any { it.content == "欢迎咨询" && it.pid.isEmpty() } } }
            waitUntil("the new row") { list.adapter!!.itemCount == 2 }
            // Row order is not asserted, so the existing comment is found by its text among the
            // two rows.
            val first = (0 until 2).first { (list.row(it, R.id.oneContent) as android.widget.TextView).text == "请问可以养宠物吗？" }
            list.row(first, R.id.oneHead).tap(); assertEquals("2", expect(UserDetailAct::class.java).getStringExtra("id"))
            list.row(first, R.id.btn_reply).tap()
            // Reply mode shows only through the input's hint, which names the commenter being
            // answered.
            assertEquals("回复李四", etContent.hint.toString())
            etContent.type("可以"); etContent.onEditorAction(4)
            // A reply to comment 21 carries pid "21" with an empty hid; the reply to a reply below
            // keeps pid "21" and fills hid.
            waitUntil("the reply") { synchronized(server) { server.comments.any { it.content == "可以" && it.pid == "21" && it.hid.isEmpty() } } }
            waitUntil("the replies") { list.adapter!!.itemCount == 2 && (list.row(first, R.id.two_comment_list) as RecyclerView).adapter?.itemCount == 2 }
            val replies = list.row(first, R.id.two_comment_list) as RecyclerView
            replies.row(0, R.id.btn_reply).tap()
            etContent.type("好的"); etContent.onEditorAction(4)
            waitUntil("the reply to a reply") { synchronized(server) { server.comments.any { it.content == "好的" && it.pid == "21" && it.hid.isNotEmpty() } } }
            waitUntil("the comment row") { list.adapter!!.itemCount == 2 }
            val row = (0 until 2).first { (list.row(it, R.id.oneContent) as android.widget.TextView).text == "请问可以养宠物吗？" }
            // Three replies start collapsed behind "expand"; my own reply can be deleted.
            waitUntil("three replies collapsed") { (list.row(row, R.id.tvMore) as android.widget.TextView).text == "展开3条回复" }
            val more = list.row(row, R.id.tvMore) as android.widget.TextView
            more.tap()
            // Expanding turns the label into 收起 and shows the nested list; a second tap brings
            // back the expand label with the same count.
            assertEquals(listOf("收起", View.VISIBLE), listOf(more.text.toString(), list.row(row, R.id.two_comment_list).visibility))
            more.tap(); assertEquals("展开3条回复", more.text.toString())
            val three = list.row(row, R.id.two_comment_list) as RecyclerView
            // The reply made above is found by its text among the three nested rows and deleted
            // through its own button, then confirmed in the dialog.
            three.row((0 until 3).first { (three.row(it, R.id.oneContent) as android.widget.TextView).text == "可以" }, R.id.btnDelete).tap()
            act.textView("确定").tap()
            // The reply must be gone from the server and the nested list must drop from three rows
            // to two.
            waitUntil("the reply's deletion") { synchronized(server) { server.comments.none { it.content == "可以" } } && (list.row(row, R.id.two_comment_list) as RecyclerView).adapter?.itemCount == 2 }
            list.row(row, R.id.oneZan).tap()
            // Liking comment 21 records "1/2/21" and raises that row's counter to 1.
            waitUntil("the comment like") { "1/2/21" in server.likes && (list.row(row, R.id.oneZanNum) as android.widget.TextView).text == "1" }
            val mine = (0 until 2).first { (list.row(it, R.id.oneContent) as android.widget.TextView).text == "欢迎咨询" }
            list.row(mine, R.id.btnDelete).tap(); act.textView("确定").tap()
            // Deleting the new top-level comment leaves one row, as at the start.
            waitUntil("the deletion") { synchronized(server) { server.comments.none { it.content == "欢迎咨询" } } && list.adapter!!.itemCount == 1 }
        }
    }

    @Test
    fun commentsLoadPageByPage() {
        // Eleven more comments on post 13, one more than the ten rows of the first page, so the
        // second page must add exactly one row.
        synchronized(server) { repeat(11) { server.comments += fakeserver.Comment("c$it", "13", "1", "第${it}条") } }
        val act = open("2", "13")
        val list = act.binding.recycler
        waitUntil("the first page") { list.adapter?.itemCount == 10 }
        assertEquals("评论（11）", act.binding.tvCommentsNum.text.toString())
        idle(2) // the refresh's closing animation
        // The load-more call must report that it started; it is made only after the first page and
        // its closing animation have finished.
        assertTrue(act.binding.refresh.autoLoadMore())
        // Each poll runs idle(1) before checking, so the timed load can finish between checks.
        waitUntil("the second page") { idle(1); list.adapter?.itemCount == 11 }
    }

    @Test
    fun ownPostOffersDeleteAndDeletes() {
        val act = open("1", "14")
        act.binding.run {
            assertEquals(View.VISIBLE, btnDelete.visibility)
            // On one's own post the follow, menu and call controls are all hidden.
            assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(btnFollow.visibility, imageMenu.visibility, btnCall.visibility))
            btnDelete.tap(); act.textView("确定").tap()
        }
        // Deletion sets the server post's deleted flag rather than removing it, and the screen
        // then closes.
        waitUntil("the deletion") { server.posts.first { it.id == "14" }.deleted }
        waitClosed(act)
    }

    @Test
    fun callMapAndShareHandOverToOtherApps() {
        val act = open("1", "12")
        val sent = ArrayList<BaseReq>()
        // Replaces App.wxApi with a proxy that records each sendReq request and answers true to
        // any method returning a primitive boolean and null to the rest, so sharing runs without a
        // real WeChat client.
        App.wxApi = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, a ->
            if (m.name == "sendReq") sent += a[0] as BaseReq; if (m.returnType == Boolean::class.javaPrimitiveType) true else null } as IWXAPI
        val shadow = shadowOf(act)
        act.binding.run {
            // Without permission the first tap goes through a dialog whose 去授权 button requests
            // CALL_PHONE; after granting it, the second tap starts a tel: URI with the author's
            // number.
            btnCall.tap(); act.textView("去授权").tap()
            assertTrue(Manifest.permission.CALL_PHONE in shadow.lastRequestedPermission.requestedPermissions)
            shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
            btnCall.tap()
            assertEquals("tel:13800000002", shadow.nextStartedActivity.data.toString())
            // Each map choice builds its own intent: a URI scheme for the first, a target package
            // for the second whose URI must not contain the raw "39.98,116.31" pair, and a tocoord
            // parameter with four decimals for the third.
            tvAddress.tap(); act.textView("高德地图").tap()
            assertTrue(shadow.nextStartedActivity.data.toString().startsWith("androidamap://viewMap?sourceApplication="))
            tvAddress.tap(); act.textView("百度地图").tap()
            shadow.nextStartedActivity.run { assertEquals("com.baidu.BaiduMap", `package`); assertFalse(data.toString().contains("39.98,116.31")) }
            tvAddress.tap(); act.textView("腾讯地图").tap()
            assertTrue(shadow.nextStartedActivity.data.toString().contains("tocoord=39.9800,116.3100"))
            imgShare.tap(); act.textView("微信好友").tap()
            imgShare.tap(); act.textView("朋友圈").tap()
        }
        // Two share taps give two requests, session scene first and timeline second, in the order
        // tapped; the first carries the post's title.
        assertEquals(listOf(SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline), sent.map { (it as SendMessageToWX.Req).scene })
        assertEquals("招聘前台文员", (sent[0] as SendMessageToWX.Req).message.title)

        // A post that could not be loaded (no network): share, call and the author's page do nothing.
        offline {
            val off = launch(DynamicDetailAct::class.java, Intent(app, DynamicDetailAct::class.java).putExtra("id", "12"))
            waitUntil("the failure") { toast()?.startsWith("Failed to connect") == true }
            // Pending started activities are cleared first, so the null check below can only pass
            // if none of the three taps starts anything.
            shadowOf(app).clearNextStartedActivities(); off.binding.run { imgShare.tap(); btnCall.tap(); imgHead.tap() }
            assertEquals(null, shadowOf(app).nextStartedActivity)
        }
    }
}
