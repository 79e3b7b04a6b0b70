/*
 * Checks the message centre tab and the message lists it opens. The first test reads each row's
 * latest text and unread badge, checks that each row opens the list screen with type 1, 2 or 3,
 * and then watches the badges fall after messages are marked read on the server. The second test
 * seeds user 2's messages, opens each list type, follows a message to its post or to a deleted
 * notice, and expects every message to end up read with all badges hidden.
 */
package com.app.informationdelivery.ui.home.tab3

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.R
import com.app.informationdelivery.ui.MainActivity
import com.app.informationdelivery.ui.home.tab1.activity.CustomRecyclerAct
import com.app.informationdelivery.ui.home.tab1.activity.DynamicDetailAct
import com.app.informationdelivery.ui.home.tab3.fragment.Tab3Fragment
import com.drake.channel.sendEvent
import fakeserver.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagesTest : AppTestBase() {

    @Test
    fun messageCentreShowsEachKindOpensItsListAndRefreshesItsCounts() {
        signIn("1")
        // A type "4" message for user 1 about post 13, whose content the test expects in the
        // second row.
        synchronized(server) { server.messages += Message("m9", "1", "4", "举报已受理", "举报处理中", "13") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.tab_message).performClick()
        // Reads a badge's text only while it is visible, else "", so a hidden badge compares as
        // empty.
        val num = { id: Int -> main.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" } }
        waitUntil { main.supportFragmentManager.fragments.any { it is Tab3Fragment && !it.isHidden } && num(R.id.tvSystemNum) == "1" }
        assertEquals("欢迎使用，发布信息请遵守平台规范。", main.findViewById<TextView>(R.id.tvSystemContent).text.toString())
        assertTrue(main.findViewById<TextView>(R.id.tvTime).text.isNotEmpty())
        assertEquals("举报处理中", main.findViewById<TextView>(R.id.tvContent2).text.toString())
        assertEquals("1", num(R.id.tvNum2))
        assertEquals("请问可以养宠物吗？", main.findViewById<TextView>(R.id.tvContent3).text.toString())
        assertEquals("1", num(R.id.tvNum3))

        for ((row, type) in listOf(R.id.rlSystemNotice to 1, R.id.rlAuditMessage to 2, R.id.rlDynamicMessage to 3)) {
            main.findViewById<View>(row).performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(CustomRecyclerAct::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getIntExtra("type", 0))
        }
        // Marks user 1's type "1" messages read on the server, so the system badge must hide and
        // the tab total fall to 2.
        synchronized(server) { server.messages.filter { it.uid == "1" && it.type == "1" }.forEach { it.read = true } }
        // a count asked for before the change may land after the refreshed one; asking again settles it
        var asked = 0
        // asked++ % 25 == 0 resends the refresh event on polls 1, 26, 51 and so on, so a stale
        // reply is overtaken by a newer request.
        waitUntil { if (asked++ % 25 == 0) sendEvent("cs", "tag_refresh_message_count"); num(R.id.tvSystemNum) == "" && main.findViewById<TextView>(R.id.tab_message_count).text == "2" }
        assertEquals("1", num(R.id.tvNum3))
    }

    /** The rows' texts in view [id] of list [type], once it shows [n] rows. */
    private fun list(type: Int, n: Int): RecyclerView {
        val act = launch(CustomRecyclerAct::class.java, Intent(app, CustomRecyclerAct::class.java).putExtra("type", type))
        // The screen's title is picked from the three list names by type, type 1 giving index 0,
        // and the publishing title must not appear.
        assertTrue(find(act.root(), listOf("系统消息", "举报消息", "动态消息")[type - 1]) != null && find(act.root(), "信息发布") == null)
        val rv = act.binding.recycler
        waitUntil("list $type") { idle(1); rv.adapter?.itemCount == n }
        return rv
    }
    /**
     * Scrolls so the row's holder exists, then reads the text view from it.
     */
    private fun RecyclerView.cell(row: Int, id: Int): TextView { scrollToPosition(row); idle(); return findViewHolderForAdapterPosition(row)!!.itemView.findViewById(id) }

    @Test
    fun listsShowTheirMessagesOpenCommentedPostsAndMarkThemRead() {
        signIn("2")
        synchronized(server) {
            server.messages += Message("m21", "2", "4", "举报已受理", "举报处理中", "11")
            server.messages += Message("m22", "2", "3", "张三评论了你的动态", "还在招吗？", "12", "1")
            // m23 points at post 99, which the list then shows as deleted.
            server.messages += Message("m23", "2", "3", "张三回复了你的评论", "已删的回复", "99", "2")
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.tab_message).performClick()
        val shown = { id: Int -> main.findViewById<View>(id).visibility == View.VISIBLE }
        // The tab total must read 4 and the third row's badge must be showing before the lists are
        // opened.
        waitUntil("the counts") { main.findViewById<TextView>(R.id.tab_message_count).text == "4" && shown(R.id.tvNum3) }

        assertEquals("欢迎使用，发布信息请遵守平台规范。", list(1, 1).cell(0, R.id.tvTitle).text.toString())
        assertEquals("举报处理中", list(2, 1).cell(0, R.id.tvContent).text.toString())
        val dyn = list(3, 2)
        // a reply shows its text as the title; its post is gone
        assertEquals("已删的回复", dyn.cell(0, R.id.tvTitle).text.toString())
        // Tapping the deleted post's line toasts the same notice.
        dyn.cell(0, R.id.tvMessage).apply { assertEquals("该动态已删除", text.toString()); tap() }
        assertEquals("该动态已删除", toast())
        // A comment message prefixes its text with 评论内容, and its message line shows post 12's
        // content and opens that post.
        assertEquals("评论内容还在招吗？", dyn.cell(1, R.id.tvContent).text.toString())
        dyn.cell(1, R.id.tvMessage).apply { assertEquals("五险一金，周末双休，有意者电话联系。", text.toString()); tap() }
        assertEquals("12", expect(DynamicDetailAct::class.java).getStringExtra("id"))

        // Opening the lists marks all of user 2's messages read, so the tab total and all three
        // row badges hide.
        waitUntil("the counts to fall") { listOf(R.id.tab_message_count, R.id.tvSystemNum, R.id.tvNum2, R.id.tvNum3).none(shown) }
        assertTrue(synchronized(server) { server.messages.filter { it.uid == "2" }.all { it.read } })
    }
}
