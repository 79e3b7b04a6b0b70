/*
 * Sends a like request for the clicked row's Comment inside a coroutine scope tied to the
 * RecyclerView. On success it posts an event so subscribers can refresh; on failure it shows the
 * server's note.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.elvora.api.adddianzan
import com.elvora.bean.Comment

/**
 * @Description: 点赞
 */
internal class OneCommentLikeClick(private val view: RecyclerView) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        view.scopeNetLife {
            // Throws if the row's model is not a Comment or its id is null.
            val comment = holder.model as Comment
            val id = comment.id!!
            val response = adddianzan(id, "2")
            if (response.result=="0"){
                sendEvent("cs", "tag_refresh_dynamic_comment_zan")
            } else{
                toast(response.resultNote.toString())

            }

        }
    }
}
