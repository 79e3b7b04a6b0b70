package com.app.informationdelivery.ui.home.tab1

import android.content.Intent
import android.view.View
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.R
import com.app.informationdelivery.ui.MainActivity
import com.app.informationdelivery.ui.home.tab1.activity.DynamicDetailAct
import com.app.informationdelivery.ui.home.tab1.activity.SpecialAct
import com.app.informationdelivery.ui.home.tab1.activity.SpecialDetailAct
import com.app.informationdelivery.ui.home.tab1.fragment.Tab1Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopicsTest : AppTestBase() {

    @Test
    fun browseCategoriesSubCategoriesAndTopicsThenOpenOne() {
        signIn("1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.supportFragmentManager.fragments[0] as Tab1Fragment).binding.tvSpecial.performClick()
        val act = follow(SpecialAct::class.java)
        waitUntil { find(act.root(), "春季租房季") != null }
        find(act.root(), "美食")!!.performClick()
        waitUntil { find(act.root(), "周末美食") != null }
        find(act.root(), "职场")!!.performClick()
        waitUntil { find(act.root(), "毕业生求职") != null }
        find(act.root(), "毕业生求职")!!.performClick()
        val next: Intent = shadowOf(act).nextStartedActivity
        assertEquals(SpecialDetailAct::class.java.name, next.component!!.className)
        assertEquals("203", next.getStringExtra("id"))
    }

    @Test
    fun aTopicsPostsByZoneOpenThePost() {
        signIn("1")
        val act = Robolectric.buildActivity(SpecialDetailAct::class.java, Intent().putExtra("id", "203")).setup().get()
        find(act.root(), "B区")!!.performClick()
        waitUntil { find(act.root(), "招聘前台文员") != null }
        var row: View = find(act.root(), "招聘前台文员")!!
        while (row.id != R.id.rl) row = row.parent as View
        row.performClick()
        val next: Intent = shadowOf(act).nextStartedActivity
        assertEquals(DynamicDetailAct::class.java.name, next.component!!.className)
        assertEquals("12", next.getStringExtra("id"))
    }
}
