package com.app.informationdelivery

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.app.informationdelivery.databinding.ActWelcomeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The welcome layout, inflated through the first commit's binding under the app's theme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcePipelineTest {
    @Test
    fun welcomeLayoutInflatesThroughItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ActWelcomeBinding.inflate(LayoutInflater.from(context))
        assertNotNull(binding.img.drawable)
        assertEquals("跳过", binding.tvJump.text.toString())
        assertEquals("信息发布", context.getString(R.string.app_name))
    }
}
