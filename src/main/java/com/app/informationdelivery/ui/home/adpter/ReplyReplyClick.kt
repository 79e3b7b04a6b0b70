/*
 * Singleton click handler that sends the bound model on tag_reply_reply, the same tag
 * ReplyReplyAction uses.
 */
package com.app.informationdelivery.ui.home.adpter

import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent

object ReplyReplyClick : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        sendEvent(holder.getModel<Any>(), "tag_reply_reply")
    }

}
