package com.app.informationdelivery.ui.home.tab3

import android.view.View
import android.widget.TextView
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.R
import com.app.informationdelivery.ui.MainActivity
import com.app.informationdelivery.ui.home.tab1.activity.CustomRecyclerAct
import com.app.informationdelivery.ui.home.tab3.fragment.Tab3Fragment
import com.drake.channel.sendEvent
import fakeserver.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagesTest : AppTestBase() {

    @Test
    fun messageCentreShowsEachKindOpensItsListAndRefreshesItsCounts() {
        signIn("1")
        synchronized(server) { server.messages += Message("m9", "1", "4", "举报已受理", "举报处理中", "13") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.tab_message).performClick()
        val num = { id: Int -> main.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" } }
        waitUntil { main.supportFragmentManager.fragments.any { it is Tab3Fragment && !it.isHidden } && num(R.id.tvSystemNum) == "1" }
        assertEquals("欢迎使用，发布信息请遵守平台规范。", main.findViewById<TextView>(R.id.tvSystemContent).text.toString())
        assertTrue(main.findViewById<TextView>(R.id.tvTime).text.isNotEmpty())
        assertEquals("举报处理中", main.findViewById<TextView>(R.id.tvContent2).text.toString())
        assertEquals("1", num(R.id.tvNum2))
        assertEquals("请问可以养宠物吗？", main.findViewById<TextView>(R.id.tvContent3).text.toString())
        assertEquals("1", num(R.id.tvNum3))

        for ((row, type) in listOf(R.id.rlSystemNotice to 1, R.id.rlAuditMessage to 2, R.id.rlDynamicMessage to 3)) {
            main.findViewById<View>(row).performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(CustomRecyclerAct::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getIntExtra("type", 0))
        }
        synchronized(server) { server.messages.filter { it.uid == "1" && it.type == "1" }.forEach { it.read = true } }
        sendEvent("cs", "tag_refresh_message_count")
        waitUntil { num(R.id.tvSystemNum) == "" && main.findViewById<TextView>(R.id.tab_message_count).text == "2" }
        assertEquals("1", num(R.id.tvNum3))
    }
}
