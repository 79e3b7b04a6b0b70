/*
 * Reply click handler that posts the clicked row's model as an event tagged tag_reply_comment,
 * leaving the handling to subscribers.
 */
package com.app.informationdelivery.ui.home.adpter

import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent

/**
 * @Description: 回复
 */
internal object OneCommentReplyClick : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        sendEvent(holder.model, "tag_reply_comment")
    }
}
