/*
 * Deletes a browse record on the server and, on result "0", removes its row from the adapter; when
 * only one row is left it sends the refresh event instead, and other results are toasted.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.elvora.api.deleteliulan
import com.elvora.bean.DataListBean
import com.elvora.extension.removeAt

/**
 * @description: 删除浏览记录，删除最后一条时改为通知刷新列表
 */
class ClickDeleteBrowse(private val recyclerView: RecyclerView, private val adapter: BindingAdapter) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        recyclerView.scopeNetLife {
            val bean = deleteliulan("1", (holder.model as DataListBean).id!!)
            if (bean.result == "0") {
                // The last model is never removed here; the event lets whatever listens on that
                // tag reload the list.
                if (adapter.models!!.size > 1) {
                    adapter.removeAt(holder.modelPosition)
                } else {
                    sendEvent("cs", "tag_refresh_activity_list")
                }
            } else {
                bean.resultNote.toString().toast()
            }
        }
    }
}
