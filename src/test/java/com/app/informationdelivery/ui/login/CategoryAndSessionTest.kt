package com.app.informationdelivery.ui.login

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.R
import com.app.informationdelivery.ui.MainActivity
import com.app.informationdelivery.ui.home.tab1.activity.CustomRecyclerAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 8: choosing the home category; job 9: an expired session (which logs out). */
class CategoryAndSessionTest : AppTestBase() {
    @Test
    fun chooseHomeCategory() {
        signIn("1")
        app.getSharedPreferences("user", 0).edit().putString("user_category_id", "1").commit()
        val a = launch(CustomRecyclerAct::class.java, Intent(app, CustomRecyclerAct::class.java).putExtra("type", 9))
        val grid = a.binding.recycler
        waitUntil("the categories") { grid.adapter?.itemCount == 6 }
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        fun cell(i: Int) = grid.findViewHolderForAdapterPosition(i)!!.itemView
        assertTrue(cell(0).findViewById<android.view.View>(R.id.imgSelect).isSelected)
        assertEquals("求职招聘", cell(1).findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        cell(1).findViewById<android.view.View>(R.id.rl).tap()
        expect(MainActivity::class.java)
        assertEquals("2", server.users["1"]!!.fenleiid)
        assertEquals("2", pref("user_category_id"))
        assertEquals("求职招聘", pref("user_category_name"))
    }

    @Test
    fun expiredSessionAsksToLogInAgain() {
        app.getSharedPreferences("user", 0).edit().putBoolean("login", true).putString("token", "expired").commit()
        val main = launch(MainActivity::class.java)
        waitUntil("the login prompt") { runCatching { main.textView("请先登录") }.isSuccess }
        main.textView("去登录").tap()
        val login = expect(LoginActivity::class.java)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(false, pref("login"))
        assertEquals("", pref("user_id"))
    }
}
