/*
 * Toggles a row's collect state on the server; only when result is "0" does it flip the row's
 * model and refresh its icon and count, otherwise it toasts resultNote.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.databinding.ItemDynamicBinding
import com.drake.brv.BindingAdapter
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.elvora.api.adddcollection
import com.elvora.bean.DataListBean

/**
 * @description: 收藏 / 取消收藏
 */
class ClickCollect(private val recyclerView: RecyclerView) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        recyclerView.scopeNetLife {
            val bean = adddcollection((holder.model as DataListBean).id!!)
            if (bean.result == "0") {
                (holder.model as DataListBean).apply {
                    (holder.binding as ItemDynamicBinding).imgCollect.isSelected = ifcollect == "0"
                    // Any flag but "1" counts as uncollected; e.g. "1" with count "5" becomes "0"
                    // and "4".
                    when (ifcollect) {
                        "1" -> {
                            ifcollect = "0"
                            collectcount = (collectcount!!.toInt() - 1).toString()
                        }
                        else -> {
                            ifcollect = "1"
                            collectcount = (collectcount!!.toInt() + 1).toString()
                        }
                    }
                    (holder.binding as ItemDynamicBinding).tvCollectCounts.text = collectcount
                }
            } else {
                bean.resultNote.toast()
            }
        }
    }
}
