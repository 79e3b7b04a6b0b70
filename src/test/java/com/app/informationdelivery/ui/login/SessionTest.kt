/*
 * Starts MainActivity with a stored login flag and a token the server does not accept, waits for
 * the login prompt, and checks that answering it opens LoginActivity as a fresh task with the
 * login flag and user_id cleared.
 */
package com.app.informationdelivery.ui.login

import android.content.Intent
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 9: an expired session asks to log in again, which logs out. */
class SessionTest : AppTestBase() {
    @Test
    fun expiredSessionAsksToLogInAgain() {
        app.getSharedPreferences("user", 0).edit().putBoolean("login", true).putString("token", "expired").commit()
        val main = launch(MainActivity::class.java)
        // textView throws while the prompt is absent, so runCatching turns the lookup into a poll.
        waitUntil("the login prompt") { runCatching { main.textView("请先登录") }.isSuccess }
        main.textView("去登录").tap()
        val login = expect(LoginActivity::class.java)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(false, pref("login"))
        assertEquals("", pref("user_id"))
    }
}
