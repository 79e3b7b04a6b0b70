/*
 * Checks the mine tab and the screens it leads to: the profile card with its masked phone and its
 * fallback to the cached name when the server refuses the token, each menu row's target, follows
 * and fans lists, my posts with their expiry countdown and my comments, collections and browsing
 * history, the FAQ and report records. Lists are built through CustomRecyclerAct by type, and rows
 * are read after scrolling to them. The until helper advances the looper clock on each poll, since
 * refresh starts and click throttling are timed, and server state is read under its lock.
 */
package com.app.informationdelivery.ui.home.tab4

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.R
import com.app.informationdelivery.ext.user_name
import com.app.informationdelivery.ui.MainActivity
import com.app.informationdelivery.ui.home.tab1.activity.CustomRecyclerAct
import com.app.informationdelivery.ui.home.tab1.activity.DynamicDetailAct
import com.app.informationdelivery.ui.home.tab1.activity.UserDetailAct
import com.app.informationdelivery.ui.home.tab1.fragment.CustomRecyclerFragment
import com.app.informationdelivery.ui.home.tab4.activity.DynamicMineAct
import com.app.informationdelivery.ui.home.tab4.activity.SetAct
import com.app.informationdelivery.ui.home.tab4.fragment.Tab4Fragment
import com.app.informationdelivery.ui.login.CompleteInformationAct
import com.elvora.activity.WebHtmlActivity
import fakeserver.Comment
import fakeserver.DAY
import fakeserver.Post
import fakeserver.Report
import fakeserver.now
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowDialog

/** The mine tab: my card, its menu and the lists it opens. */
@RunWith(RobolectricTestRunner::class)
class MineTest : AppTestBase() {

    /**
     * Builds CustomRecyclerAct for a list type through its full setup and returns the activity.
     */
    private fun list(type: Int) = Robolectric.buildActivity(CustomRecyclerAct::class.java,
        Intent(app, CustomRecyclerAct::class.java).putExtra("type", type)).setup().get()
    /**
     * Scrolls to position i and idles the main looper so its holder exists before it is read.
     */
    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i); shadowOf(Looper.getMainLooper()).idle()
        return findViewHolderForAdapterPosition(i)!!.itemView
    }
    private fun RecyclerView.text(row: Int, id: Int) = row(row).findViewById<TextView>(id).text.toString()
    private fun RecyclerView.tap(row: Int, id: Int) = row(row).findViewById<View>(id).performClick()
    /**
     * Gives 0 while the list has no adapter yet, so waits can poll before the first load.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0
    private fun started(a: android.app.Activity) = shadowOf(a).nextStartedActivity

    /** Waits as waitUntil does, letting the clock run (refresh starts and click throttles are timed). */
    private fun until(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    @Test
    fun cardFallsBackToCacheAndMenuOpensEachScreen() {
        signIn("1")
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        act.findViewById<View>(R.id.tab_mine).performClick()
        val tab = act.supportFragmentManager.fragments.filterIsInstance<Tab4Fragment>().single()
        until { tab.binding.tvName.text == "张三" }
        // The phone is shown with its middle four digits starred.
        assertEquals("138****0001", tab.binding.tvPhone.text.toString())
        tab.binding.btnEdit.performClick()
        started(act).let { assertEquals(CompleteInformationAct::class.java.name, it.component!!.className); assertEquals("1", it.getStringExtra("type")) }

        // Clearing the shown name and removing token t1 makes the next profile load fail; the card
        // must then show the cached name 张三, not the server's new one.
        tab.binding.tvName.text = ""
        synchronized(server) { server.users["1"]!!.name = "改名"; server.tokens.remove("t1") }
        // Leaving the tab and coming back triggers the card's load again.
        act.findViewById<View>(R.id.tab_home).performClick(); act.findViewById<View>(R.id.tab_mine).performClick()
        until { tab.binding.tvName.text == "张三" }
        assertEquals("张三", app.user_name)
        // Restores the server's name for the steps that follow.
        server.users["1"]!!.name = "张三"

        val rv = tab.binding.recycler
        // Pairs each menu row with what it opens: a list type, a my-posts page index, or the
        // settings class; row 5 is checked apart because it opens a dialog instead of a screen.
        val expect = listOf(0 to "type5", 1 to "type6", 2 to "index0", 3 to "index1", 4 to "type7", 6 to "type10", 7 to SetAct::class.java.name)
        for ((row, what) in expect) {
            rv.tap(row, R.id.rl)
            val i = started(act)
            // Turns the started intent into one comparable string: "type" plus the list type,
            // "index" plus the page index, or else the class name.
            val got = when (i.component!!.className) {
                CustomRecyclerAct::class.java.name -> "type" + i.getIntExtra("type", -1)
                DynamicMineAct::class.java.name -> "index" + i.getIntExtra("index", -1)
                else -> i.component!!.className
            }
            assertEquals(what, got)
        }
        rv.tap(5, R.id.rl)
        val web = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.web_view)
        // Row 5's dialog web view loads the agreement with id 3 from the server.
        assertEquals(server.url + "/display/agreement?id=3", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun followsAndFans() {
        signIn("2")
        val follows = list(5)
        val rv = follows.binding.recycler
        until { rv.count() == 1 }
        assertEquals("张三", rv.text(0, R.id.tvName))
        rv.tap(0, R.id.rl)
        started(follows).let { assertEquals(UserDetailAct::class.java.name, it.component!!.className); assertEquals("1", it.getStringExtra("id")) }
        // In the follows list the button unfollows, so the row leaves the list and the server
        // keeps no follow.
        rv.tap(0, R.id.tvFollow)
        until { rv.count() == 0 }
        assertTrue(synchronized(server) { server.follows.isEmpty() })

        synchronized(server) { server.follows += "2" to "1" }
        // With user 2 following user 1, user 1's fans list shows user 2 with a plain 关注 button.
        signIn("1")
        val fans = list(6).binding.recycler
        until { fans.count() == 1 }
        assertEquals("李四", fans.text(0, R.id.tvName))
        assertEquals("关注", fans.text(0, R.id.tvFollow))
        fans.tap(0, R.id.tvFollow)
        until { fans.text(0, R.id.tvFollow) == "取消关注" }
        fans.adapter!!.notifyItemChanged(0); assertEquals("取消关注", fans.text(0, R.id.tvFollow)) // bound again
        assertTrue(synchronized(server) { ("1" to "2") in server.follows })
        fans.tap(0, R.id.tvFollow)
        until { fans.text(0, R.id.tvFollow) == "关注" }
        assertTrue(synchronized(server) { ("1" to "2") !in server.follows })
    }

    @Test
    fun myPostsCountDownAndDeleteAndMyCommentsOpenTheirPost() {
        signIn("1")
        synchronized(server) {
            // Expires DAY plus 1,800,000 ms from now, one day and thirty minutes, shown as
            // 1天0小时29分 or 30分 depending on the time passed.
            server.posts += Post("91", "1", "旧沙发", "搬家处理", "3", "", "13800000001", "", "", "北京市", now(), now() + DAY + 1_800_000)
            // A post deleted nine days ago, with comment 93 by user 1 on it.
            server.posts += Post("92", "2", "已删帖", "已删", "3", "", "", "", "", "北京市", now() - 9 * DAY, deleted = true)
            server.comments += Comment("93", "92", "1", "还在吗？", createtime = now() - 9 * DAY)
        }
        val act = Robolectric.buildActivity(DynamicMineAct::class.java, Intent(app, DynamicMineAct::class.java).putExtra("index", 1)).setup().get()
        // The index extra 1 opens the second page, the comments, first.
        assertEquals(1, act.binding.viewPager.currentItem)
        val pages = act.fragments.map { it as CustomRecyclerFragment }
        val comments = pages[1].binding.recycler
        until { comments.count() == 2 }
        assertEquals("可以的，欢迎来看房。", comments.text(0, R.id.tvContent))
        // A comment on a deleted post names the post's author after @ and shows the deleted notice
        // as its title.
        assertEquals(listOf("@李四", "该动态已删除"), listOf(comments.text(1, R.id.tvDynamicSender), comments.text(1, R.id.tvTitle)))
        assertEquals("近地铁，精装修，拎包入住，月租4500元。", comments.text(0, R.id.tvTitle))
        comments.tap(0, R.id.llDynamic)
        started(act).let { assertEquals(DynamicDetailAct::class.java.name, it.component!!.className); assertEquals("11", it.getStringExtra("id")) }

        // Switches to the posts page and idles the looper so its list starts loading.
        act.binding.viewPager.currentItem = 0; shadowOf(act.mainLooper).idle()
        val posts = pages[0].binding.recycler
        until { posts.count() == 3 }
        assertTrue(posts.text(0, R.id.tvDqsj).matches(Regex("1天0小时(29|30)分后到期")))
        // The third row is already expired and offers renewal instead of a countdown.
        assertEquals("已到期点击续费", posts.text(2, R.id.tvDqsj))
        // Deleting sets post 91's deleted flag on the server and drops the row, leaving two.
        posts.tap(0, R.id.tvDelete)
        until { posts.count() == 2 }
        assertTrue(synchronized(server) { server.posts.first { it.id == "91" }.deleted })
    }

    @Test
    fun collectionsAndHistory() {
        signIn("2")
        val col = list(7)
        val rv = col.binding.recycler
        until { rv.count() == 1 }
        assertEquals("近地铁，精装修，拎包入住，月租4500元。", rv.text(0, R.id.tvContent))
        rv.tap(0, R.id.rl)
        started(col).let { assertEquals(DynamicDetailAct::class.java.name, it.component!!.className); assertEquals("11", it.getStringExtra("id")) }
        // imgSelect removes the collection, which empties the list and the server's collections.
        rv.tap(0, R.id.imgSelect)
        until { rv.count() == 0 }
        assertTrue(synchronized(server) { server.collections.isEmpty() })

        // History holds (uid, postId) pairs; user 2 sees two of them, and user 1's entry must
        // survive both deletions.
        synchronized(server) { server.history += listOf("2" to "11", "2" to "12", "1" to "11") }
        val act = list(10)
        val h = act.binding.recycler
        until { h.count() == 2 }
        assertEquals("招聘前台文员", h.text(0, R.id.tvTitle))
        h.tap(0, R.id.btnDeleteRecord)
        until { h.count() == 1 }
        // Deleting the first row removes ("2", "12"), the first row being 招聘前台文员.
        assertEquals(listOf("2" to "11", "1" to "11"), synchronized(server) { server.history.toList() })
        find(act.root(), "清空浏览记录")!!.performClick()
        until { h.count() == 0 }
        assertEquals(listOf("1" to "11"), synchronized(server) { server.history.toList() })
    }

    @Test
    fun faqAndReportRecords() {
        signIn("1")
        val faq = list(8)
        val rv = faq.binding.recycler
        until { rv.count() == 3 }
        assertEquals("如何发布动态？", rv.text(0, R.id.tvTitle))
        rv.tap(1, R.id.tvTitle)
        started(faq).let {
            assertEquals(WebHtmlActivity::class.java.name, it.component!!.className)
            // The answer's HTML is passed as the url extra rather than an address.
            assertEquals("<p>在“我的动态”中点击到期时间即可续费。</p>", it.getStringExtra("url"))
        }

        synchronized(server) { server.reports += Report("81", "1", "12", "虚假信息|诈骗", "电话打不通", "") }
        val rec = list(11)
        val r = rec.binding.recycler
        until { r.count() == 1 }
        // The record layout is shown, and its one row gives the reasons, the state 处理中 and the
        // reported post's content.
        assertTrue(rec.binding.llReportRecord.isShown)
        assertEquals("虚假信息|诈骗", r.text(0, R.id.tvType))
        assertEquals("处理中", r.text(0, R.id.tvState))
        assertEquals("五险一金，周末双休，有意者电话联系。", r.text(0, R.id.tvContent))
    }
}
