/*
 * Checks two base-layer rules without the app's own Application: formatPhone masking, and the
 * double back press that exits a BaseActivity whose isCanExit returns true. ExitScreen is the
 * smallest such activity, reusing the web layout binding and doing nothing in iniView.
 */
package com.elvora.base

import android.app.Application
import android.view.LayoutInflater
import com.elvora.base.databinding.ActivityWebUrlBinding
import com.elvora.extension.formatPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules of the base layer that screens rely on: the masked phone and leaving the main screen by pressing back twice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRulesTest {
    class ExitScreen : BaseActivity<ActivityWebUrlBinding>() {
        override fun getViewBinding() = ActivityWebUrlBinding.inflate(LayoutInflater.from(this))
        override fun iniView() {}
        override fun isCanExit() = true
    }

    @Test
    fun phoneShowsOnlyItsEnds() {
        // The middle four of eleven digits become stars: 13812345678 turns into 138****5678.
        assertEquals("138****5678", formatPhone("13812345678"))
    }

    @Test
    fun backOnceStaysAndBackTwiceLeaves() {
        val act = Robolectric.buildActivity(ExitScreen::class.java).setup().get()
        // The first back press leaves the activity open; a second one right after finishes it.
        act.onBackPressed()
        assertFalse(act.isFinishing)
        act.onBackPressed()
        assertTrue(act.isFinishing)
    }
}
