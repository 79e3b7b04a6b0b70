/*
 * Toggles a row's like on the server, sending the row id with type "1"; only on result "0" does it
 * flip ifclick and clickcount and refresh imgZan and tvZanCounts, otherwise it toasts resultNote.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.databinding.ItemDynamicBinding
import com.drake.brv.BindingAdapter
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.elvora.api.adddianzan
import com.elvora.bean.DataListBean

/**
 * @description: 点赞 / 取消点赞
 */
class ClickLike(private val recyclerView: RecyclerView) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        recyclerView.scopeNetLife {
            val bean = adddianzan((holder.model as DataListBean).id!!, "1")
            if (bean.result == "0") {
                (holder.model as DataListBean).apply {
                    (holder.binding as ItemDynamicBinding).imgZan.isSelected  = ifclick == "0"
                    // Any flag but "1" counts as unliked; e.g. "0" with count "3" becomes "1" and
                    // "4"; a null count throws.
                    when (ifclick) {
                        "1" -> {
                            ifclick = "0"
                            clickcount = (clickcount!!.toInt() - 1).toString()
                        }
                        else -> {
                            ifclick = "1"
                            clickcount = (clickcount!!.toInt() + 1).toString()
                        }
                    }
                    (holder.binding as ItemDynamicBinding).tvZanCounts.text = clickcount
                }
            } else {
                bean.resultNote.toast()
            }
        }
    }
}
