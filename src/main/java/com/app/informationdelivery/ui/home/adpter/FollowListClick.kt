/*
 * Handles a click on a follow list row. Inside a network scope tied to the RecyclerView, it sends
 * a follow request for the row model's cid. When the result is "0", it broadcasts a fragment
 * refresh and then either removes the clicked row or, if at most one model remains, broadcasts an
 * activity refresh.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.elvora.api.addguanzhu
import com.elvora.bean.DataListBean
import com.elvora.extension.removeAt

/**
 * 关注列表点击：调用关注接口，成功后刷新列表
 */
class FollowListClick(private val view: RecyclerView, private val adapter: BindingAdapter) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
        override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
            view.scopeNetLife {
                val followData = holder.getModel<DataListBean>()
                val followResult = addguanzhu(followData.cid!!)
                if (followResult.result == "0") {
                    sendEvent("cs", "tag_refresh_fragment_list")
                    // With one model left, the row is kept and the activity refresh event is sent
                    // instead of removing it.
                    if (adapter.models!!.size > 1) {
                        adapter.removeAt(holder.modelPosition)
                    } else {
                        sendEvent("cs", "tag_refresh_activity_list")
                    }

                }
            }
        }
    }
