/*
 * Click handler for list items: it asks for confirmation in a dialog, deletes the bound Reply by
 * its id in a network scope tied to the RecyclerView, and only when the response result is "0"
 * broadcasts a refresh on tag_refresh_dynamic_detail.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.elvora.api.deletepinglun
import com.elvora.bean.Reply
import com.elvora.extension.commonLineDialog

internal class DeleteReplyClick(private val view: RecyclerView) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        holder.context.commonLineDialog("确认删除此内容？",
            "取消",
            "确定",
            confirmBack = {
                view.scopeNetLife {
                    val response = deletepinglun(holder.getModel<Reply>().id)
                    if (response.result == "0")
                        sendEvent("cs", "tag_refresh_dynamic_detail")
                }
            })

    }

}
