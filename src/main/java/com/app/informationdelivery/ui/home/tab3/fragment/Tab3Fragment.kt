/*
 * Shows three message rows, each with content, time and a count badge, filled from one
 * messagecount request. The request runs when the view is set up, whenever a
 * "tag_refresh_message_count" event arrives, and whenever the fragment is shown again after being
 * hidden. Each row opens CustomRecyclerAct with its own "type" extra.
 */
package com.app.informationdelivery.ui.home.tab3.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.informationdelivery.databinding.FragmentTab3Binding
import com.app.informationdelivery.ui.home.tab1.activity.CustomRecyclerAct
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeNetLife
import com.elvora.api.messagecount
import com.elvora.base.BaseFragment
import com.elvora.extension.onClick
import com.elvora.extension.start

class Tab3Fragment : BaseFragment<FragmentTab3Binding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTab3Binding.inflate(layoutInflater)

    override fun iniView() {
        // This is registered from iniView, which BaseFragment runs each time the view is restored,
        // so a recreated view registers again.
        receiveEvent<String>("tag_refresh_message_count") {
            getMessageCount()
        }
        getMessageCount()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden fragment is refreshed only when it becomes visible, not while it stays hidden.
        if (!hidden) {
            getMessageCount()
        }
    }

    private fun getMessageCount() {
        scopeNetLife {
            messagecount().apply {
                // Any other result leaves the rows as they were.
                if (result == "0") {
                    binding.apply {
                        tvSystemContent.text = xitongcontnet
                        tvTime.text = xitongtime
                        showNum(tvSystemNum, xxcount)
                        tvContent2.text = jubaocontent
                        tvTime2.text = jubaotime
                        showNum(tvNum2, jubaocount)
                        tvContent3.text = dongtaicontent
                        tvTime3.text = dongtaitime
                        showNum(tvNum3, dongtaicount)
                    }
                }
            }
        }
    }

    private fun showNum(view: TextView, count: Int) {
        // A count of 150 shows "99+". A count of 0 or below is hidden, though its text is still
        // set.
        view.text = if (count > 99) "99+" else "$count"
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun onClick() {
        binding.apply {
            rlSystemNotice.onClick { start(CustomRecyclerAct::class.java) { putExtra("type", 1) } }
            rlAuditMessage.onClick { start(CustomRecyclerAct::class.java) { putExtra("type", 2) } }
            rlDynamicMessage.onClick { start(CustomRecyclerAct::class.java) { putExtra("type", 3) } }
        }
    }
}
