/*
 * Launches WelcomeAct on a first and a later start. On the first, accepting the consent stores
 * first_open as false; the later start is given that flag up front. Either way LoginActivity
 * follows and the splash finishes, by countdown after consent or at once on 跳过.
 */
package com.app.informationdelivery.ui.login

import android.content.Context
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 1: the splash, the first-launch consent and the way on to login. */
class StartTest : AppTestBase() {
    @Test
    fun firstLaunchAsksConsentThenCountsDownToLogin() {
        val welcome = launch(WelcomeAct::class.java)
        assertEquals("信息发布", app.getString(R.string.app_name))
        assertEquals("跳过", welcome.binding.tvJump.text.toString())
        welcome.textView("同意并继续").tap()
        assertEquals(false, pref("first_open"))
        // Lets the countdown run out before the next screen is checked.
        idle(2)
        follow(LoginActivity::class.java)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun laterLaunchSkipsStraightToLogin() {
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putBoolean("first_open", false).commit()
        val welcome = launch(WelcomeAct::class.java)
        welcome.binding.tvJump.tap()
        follow(LoginActivity::class.java)
        assertTrue(welcome.isFinishing)
    }
}
