/*
 * Deletes the tapped row's item on the server through deletedongtai, keyed by the bound
 * DataListBean id, inside a network scope tied to the RecyclerView. On success it broadcasts a
 * list-refresh event and shows a success dialog; otherwise it toasts the server's note.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.elvora.api.deletedongtai
import com.elvora.bean.DataListBean
import com.elvora.extension.saveSuccessDialog

internal class DynamicListDeleteClick(private val view: RecyclerView) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // 删除当前选中Item，刷新当前列表
        view.scopeNetLife {
            val success = deletedongtai(
                id = holder.getModel<DataListBean>().id!!
            )
            // Only the string "0" counts as success; any other result value, including null, falls
            // through to the toast.
            if (success.result == "0") {
                sendEvent("cs", "tag_refresh_fragment_list")
                holder.context.saveSuccessDialog("删除成功")
            } else {
                toast(
                    success.resultNote.toString()
                )
            }
        }
    }
}
