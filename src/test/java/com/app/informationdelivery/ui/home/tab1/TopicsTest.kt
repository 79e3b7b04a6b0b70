/*
 * Drives the topic browser end to end under Robolectric: from the home tab's special entry into
 * the category screen, across its category tabs and their tags, into one topic's detail screen and
 * its zones, and on to a post's detail screen. The server is seeded first with a post tied to
 * topic 203 and with two awkward categories, one holding no topics and one whose name ends up
 * null. The screen therefore has to show an empty title for the null name and drop stale tags when
 * an empty category is picked.
 */
package com.app.informationdelivery.ui.home.tab1

import android.view.View
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.R
import com.app.informationdelivery.ui.MainActivity
import com.app.informationdelivery.ui.home.tab1.activity.DynamicDetailAct
import com.app.informationdelivery.ui.home.tab1.activity.SpecialAct
import com.app.informationdelivery.ui.home.tab1.activity.SpecialDetailAct
import com.app.informationdelivery.ui.home.tab1.fragment.Tab1Fragment
import fakeserver.Category
import fakeserver.DAY
import fakeserver.Post
import fakeserver.now
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopicsTest : AppTestBase() {

    @Test
    fun browseCategoriesSubCategoriesAndTopicsThenOpenOne() {
        signIn("1")
        // Post z1 carries topicId "203" and quyu "1", so it is the post the first zone of the
        // topic opened below is expected to list.
        synchronized(server) { server.posts += Post("z1", "2", "应届生简历指导", "", "2", "", "", "", "", "北京市", now(), now() + DAY, topicId = "203", quyu = "1") }
        // A category with no topics yet, and one the server sends without a name.
        server.topicCategories += Category("113", "宠物", "101")
        // The category is built with "" and then reflection writes null into its name field, so
        // the screen receives a null name; the titles check expects an empty title for it.
        server.topicCategories += Category("103", "").also { Category::class.java.getDeclaredField("name").run { isAccessible = true; set(it, null) } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.supportFragmentManager.fragments[0] as Tab1Fragment).binding.tvSpecial.performClick()
        val act = follow(SpecialAct::class.java)
        waitUntil { find(act.root(), "春季租房季") != null }
        // Three titles for four categories added overall: the titles are tab titles, while the
        // empty category shows among the tags.
        assertEquals(listOf("生活", "职场", ""), act.titles) // each tab keeps its own title
        find(act.root(), "宠物")!!.performClick()
        waitUntil { find(act.root(), "春季租房季") == null } // the last category's tags go
        find(act.root(), "美食")!!.performClick()
        waitUntil { find(act.root(), "周末美食") != null }
        find(act.root(), "职场")!!.performClick()
        waitUntil { find(act.root(), "毕业生求职") != null }
        find(act.root(), "毕业生求职")!!.performClick()
        val topic = follow(SpecialDetailAct::class.java)
        assertEquals("203", topic.intent.getStringExtra("id"))
        waitUntil { find(topic.root(), "应届生简历指导") != null } // zone A
        find(topic.root(), "B区")!!.performClick()
        waitUntil { find(topic.root(), "招聘前台文员") != null }
        var row: View = find(topic.root(), "招聘前台文员")!!
        // The found view is only the title text inside the row, so the loop climbs parent views
        // until it reaches the one with id rl, which takes the click.
        while (row.id != R.id.rl) row = row.parent as View
        row.performClick()
        assertEquals("12", expect(DynamicDetailAct::class.java).getStringExtra("id"))
    }
}
