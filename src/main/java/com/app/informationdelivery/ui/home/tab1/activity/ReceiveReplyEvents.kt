/*
 * Passes each Reply event from _channel to block, filtering by tag when any tags are given.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import com.drake.channel._channel
import com.elvora.bean.Reply
import kotlinx.coroutines.CoroutineScope

/**
 * 接收Reply事件
 */
suspend fun CoroutineScope.receiveReplyEvents(
        vararg tags: String,
        block: suspend CoroutineScope.(Reply?) -> Unit
) {
    for (bus in _channel.openSubscription()) {
        val event = bus.event
        // An empty tags list lets every Reply through.
        if (event is Reply && (tags.isEmpty() || tags.contains(bus.tag))) block(event)
    }
}
