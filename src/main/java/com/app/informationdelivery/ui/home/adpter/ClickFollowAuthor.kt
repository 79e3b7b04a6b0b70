/*
 * Sends a follow request for the row's cid and, on result "0", posts the fragment-list refresh
 * event; other results show nothing.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.elvora.api.addguanzhu
import com.elvora.bean.DataListBean

/**
 * @description: 关注作者
 */
class ClickFollowAuthor(private val recyclerView: RecyclerView) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        recyclerView.scopeNetLife {
            // Sends cid, the same field ClickOpenUserDetail passes as the user id.
            val bean = addguanzhu((holder.model as DataListBean).cid!!)
            if (bean.result == "0") {
                sendEvent("cs", "tag_refresh_fragment_list")
            }
        }
    }
}
