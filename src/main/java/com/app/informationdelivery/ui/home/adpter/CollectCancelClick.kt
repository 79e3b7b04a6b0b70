/*
 * Tap handler that sends the row's did to adddcollection inside a scopeNetLife coroutine tied to
 * the RecyclerView. A result of "0" shows a dialog, sends the did as an event tagged
 * tag_refresh_collect_state, and then trims the adapter's models. Any other result changes
 * nothing.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.elvora.api.adddcollection
import com.elvora.bean.DataListBean
import com.elvora.extension.removeAt
import com.elvora.extension.saveSuccessDialog

/**
 * Cancels a collection; removes the row, or asks the page to refresh when it was the last one.
 */
class CollectCancelClick(
    private val view: RecyclerView,
    private val setup: BindingAdapter
) :
    ((BindingAdapter.BindingViewHolder, Int) -> Unit) {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        view.scopeNetLife {
            // The did must not be null here, or the !! throws inside the scope before any request
            // is made.
            val response = adddcollection(holder.getModel<DataListBean>().did!!)
            if (response.result == "0") {
                holder.context.saveSuccessDialog("取消收藏成功")
                sendEvent(holder.getModel<DataListBean>().did!!, "tag_refresh_collect_state")
                // With three rows, the tapped row is removed by its modelPosition, which leaves
                // two. With one row, the row stays and the tag_refresh_activity_list event is sent
                // instead, so this code never empties the list itself.
                if (setup.models!!.size > 1) {
                    setup.removeAt(holder.modelPosition)
                } else {
                    sendEvent("cs", "tag_refresh_activity_list")
                }
            }
        }
    }
}
