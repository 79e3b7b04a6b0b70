/*
 * Singleton click handler that posts the bound model on the tag_reply_reply channel tag, so
 * whichever receiver listens there handles the reply.
 */
package com.app.informationdelivery.ui.home.adpter

import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent

internal object ReplyReplyAction : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        //回复
        sendEvent(holder.getModel<Any>(), "tag_reply_reply")
    }

}
