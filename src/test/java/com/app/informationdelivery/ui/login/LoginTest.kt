/*
 * Covers SMS-code login on LoginActivity and where each user lands: CompleteInformationAct for a
 * new phone, the category picker for a user without a category, and MainActivity otherwise.
 * codeLogin drives one full attempt, including the tap refused before the agreement box is
 * checked, and returns the activity so tests can follow where it went. Results are checked in the
 * user preferences read through pref and in the fake server's users and tokens.
 */
package com.app.informationdelivery.ui.login

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.R
import com.app.informationdelivery.ui.MainActivity
import com.app.informationdelivery.ui.home.tab1.activity.CustomRecyclerAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 2: signing in with phone and SMS code, and where each user goes next. */
class LoginTest : AppTestBase() {
    /**
     * The code is read from the server's last SMS for the phone, so it is only there after
     * sendCode; meanwhile the button shows 60s and is not clickable.
     */
    private fun codeLogin(phone: String): LoginActivity {
        val login = launch(LoginActivity::class.java)
        login.binding.apply {
            inputPhone.type(phone)
            sendCode.tap()
            waitUntil("the SMS code") { server.lastCode(phone) != null }
            assertEquals("60s", sendCode.text.toString())
            assertFalse(sendCode.isClickable)
            inputCode.type(server.lastCode(phone)!!)
            loginBtn.tap()
            waitToast("请先阅读并同意《用户协议》和《隐私政策》")
            imgCheck.tap()
            loginBtn.tap()
        }
        return login
    }

    @Test
    fun newUserCompletesProfileAndKnownUserGoesToMain() {
        val login = codeLogin("13900000031")
        follow(CompleteInformationAct::class.java)
        assertTrue(login.isFinishing)
        // Logging in with an unknown phone creates the account; its id must own the saved token
        // and match user_id.
        val uid = server.users.values.single { it.phone == "13900000031" }.id
        assertEquals(uid, server.tokens[pref("token")])
        assertEquals(uid, pref("user_id"))

        // 13800000002 belongs to the user named 李四 with category 2, so the login goes straight to
        // MainActivity.
        codeLogin("13800000002")
        expect(MainActivity::class.java)
        assertEquals(true, pref("login"))
        assertEquals("李四", pref("user_name"))
        assertEquals("2", pref("user_category_id"))
        // signed in: the login screen sends the user straight on
        launch(LoginActivity::class.java)
        expect(MainActivity::class.java)
    }

    /** The category grid of [act] once filled, and whether each cell shows as the current category. */
    private fun grid(act: CustomRecyclerAct): List<Pair<String, Boolean>> {
        val rv = act.binding.recycler
        waitUntil("the categories") { idle(1); rv.adapter?.itemCount == 6 } // the pull-to-refresh animation takes its time
        return (0 until 6).map { i ->
            rv.scrollToPosition(i); idle()
            val cell = rv.findViewHolderForAdapterPosition(i)!!.itemView
            cell.findViewById<TextView>(R.id.tvTitle).text.toString() to cell.findViewById<View>(R.id.imgSelect).isSelected
        }
    }

    @Test
    fun userWithoutCategoryChoosesOne() {
        // With fenleiid cleared on user 1, the login goes to the category picker instead of
        // MainActivity.
        server.users["1"]!!.fenleiid = null
        codeLogin("13800000001")
        val act = follow(CustomRecyclerAct::class.java)
        assertEquals(9, act.type)
        val cells = grid(act)
        assertEquals(listOf("房屋租售", "求职招聘", "二手闲置", "本地服务", "便民信息", "宠物"), cells.map { it.first })
        assertTrue(cells.none { it.second })
        // Tapping position 2, 二手闲置, saves category id 3 on the server and in preferences and then
        // opens MainActivity.
        act.binding.recycler.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.rl).tap()
        expect(MainActivity::class.java)
        assertEquals("3", server.users["1"]!!.fenleiid)
        assertEquals(listOf("3", "二手闲置"), listOf(pref("user_category_id"), pref("user_category_name")))
        // signed in from now on: the next start goes straight on
        launch(LoginActivity::class.java)
        expect(MainActivity::class.java)
        // opened again, the grid checks the current category
        val again = launch(CustomRecyclerAct::class.java, Intent(app, CustomRecyclerAct::class.java).putExtra("type", 9))
        // Reopened, exactly one cell shows as selected, position 2.
        assertEquals(listOf(2), grid(again).withIndex().filter { it.value.second }.map { it.index })
    }

    @Test
    fun wrongCodeIsRefused() {
        val login = launch(LoginActivity::class.java)
        login.binding.apply {
            // The first tap comes before the agreement is checked; after checking it, the empty
            // phone is refused, and then 000000, which is not the code the server sent, is refused
            // too.
            loginBtn.tap()
            imgCheck.tap()
            loginBtn.tap()
            waitToast("请输入手机号")
            inputPhone.type("13800000002")
            inputCode.type("000000")
            loginBtn.tap()
            waitToast("验证码错误")
        }
        assertFalse(login.isFinishing)
    }
}
