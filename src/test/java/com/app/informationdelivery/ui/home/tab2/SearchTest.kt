/*
 * Checks searching: the search screen's history of the last three keywords, its re-runs and
 * clearing, the search tab's history and fixed quick searches, and the results screen re-running
 * as the text is edited. Lists are read by creating and binding view holders directly, which
 * avoids layout, and the server's search log is checked for what each action recorded for user 1.
 * An offline resume shows that a failed reload keeps the history already displayed.
 */
package com.app.informationdelivery.ui.home.tab2

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.R
import com.app.informationdelivery.ui.MainActivity
import com.app.informationdelivery.ui.home.tab1.activity.SearchAct
import com.app.informationdelivery.ui.home.tab2.activity.SearchResultAct
import com.app.informationdelivery.ui.home.tab2.fragment.Tab2Fragment
import com.drake.channel.sendEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import fakeserver.DAY
import fakeserver.Post
import fakeserver.now
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTest : AppTestBase() {

    /**
     * Creates and binds a holder for position i without layout or scrolling, so any position can
     * be read; the returned view is not attached to the list.
     */
    private fun RecyclerView.row(i: Int): android.view.View {
        val a = adapter!!
        return a.createViewHolder(this, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView
    }
    private fun RecyclerView.texts() = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
    /**
     * The search log holds (uid, keyword) pairs; this returns user 1's keywords in the order they
     * were logged.
     */
    private fun log() = synchronized(server) { server.searchLog.filter { it.first == "1" }.map { it.second } }

    @Test
    fun historyShowsThreeReRunsAndClears() {
        signIn("1")
        synchronized(server) { listOf("一", "二", "三", "四").forEach { server.searchLog += "1" to it } }
        val screen = Robolectric.buildActivity(SearchAct::class.java).setup()
        val act = screen.get()
        val rv = act.binding.recycler1
        waitUntil { rv.adapter?.itemCount == 3 }
        // Four keywords logged, three shown, newest first: 四, 三, 二; the oldest, 一, is left out.
        assertEquals(listOf("四", "三", "二"), rv.texts())
        // Back on screen with no network: the history shown stays, with its rows.
        offline {
            // Pausing and resuming asks for the history again, and that request fails while
            // offline.
            screen.pause().resume()
            waitUntil { toast()?.startsWith("Failed to connect") == true }
            assertEquals(listOf("四", "三", "二"), rv.texts())
        }
        // Row 1 is 三, so the started results screen must carry 三 as its searchKey.
        rv.row(1).findViewById<TextView>(R.id.tvTitle).performClick()
        shadowOf(act).nextStartedActivity.let {
            assertEquals(SearchResultAct::class.java.name, it.component!!.className); assertEquals("三", it.getStringExtra("searchKey"))
        }
        act.binding.etSearch.setText("两居室")
        act.binding.btnSearch.performClick()
        assertEquals("两居室", shadowOf(act).nextStartedActivity.getStringExtra("searchKey"))

        // Clearing must empty both the list and user 1's log on the server.
        act.binding.btnDelete.performClick()
        waitUntil { rv.adapter!!.itemCount == 0 }
        assertTrue(log().isEmpty())
    }

    @Test
    fun searchTabShowsHistoryAndQuickSearches() {
        signIn("1")
        synchronized(server) { server.searchLog += "1" to "租房" }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Sending 1 under tag_main_index selects the second tab, whose fragment sits at index 1.
        sendEvent(1, "tag_main_index")
        val tab = main.supportFragmentManager.fragments[1] as Tab2Fragment
        waitUntil { tab.binding.recycler2.adapter?.itemCount == 3 && tab.binding.recycler1.adapter?.itemCount == 1 }
        // The quick searches are expected as 租房, 招聘, 二手, whatever the history holds.
        assertEquals(listOf("租房", "招聘", "二手"), tab.binding.recycler2.texts())
        tab.binding.recycler2.row(1).findViewById<TextView>(R.id.tvTitle).performClick()
        assertEquals("招聘", shadowOf(main).nextStartedActivity.getStringExtra("searchKey"))
    }

    @Test
    fun resultsReRunWithEditedText() {
        signIn("1")
        synchronized(server) { server.posts += Post("s1", "2", "整租一居室", "", "1", "", "", "", "", "北京市", now(), now() + DAY) }
        val act = Robolectric.buildActivity(SearchResultAct::class.java, Intent(app, SearchResultAct::class.java).putExtra("searchKey", "两居室")).setup().get()
        val rv = act.binding.recycler
        // Each poll moves the main looper clock on by 100ms so timed work can run; idle(1) follows
        // once the condition holds.
        fun until(what: String, done: () -> Boolean) { waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }; idle(1) }
        assertEquals("两居室", act.binding.etSearch.text.toString())
        until("the results") { rv.adapter?.itemCount == 1 }
        // Only the listing matching 两居室 is returned; post s1, added above, matches the next search
        // instead.
        assertEquals(listOf("朝阳区两居室出租"), rv.texts())
        act.binding.etSearch.setText("一居室"); act.binding.btnSearch.tap()
        until("the new results") { rv.adapter?.itemCount == 1 && rv.texts() == listOf("整租一居室") }
        act.binding.etSearch.setText("别墅"); act.binding.btnSearch.tap()
        until("no results") { rv.adapter?.itemCount == 0 }
        // With no results, the state layout's last child is the one shown.
        assertTrue(act.binding.stateLayout.getChildAt(act.binding.stateLayout.childCount - 1).isShown)
        // Every search is logged in order, the first one from the intent included.
        assertEquals(listOf("两居室", "一居室", "别墅"), log().takeLast(3))
    }
}
