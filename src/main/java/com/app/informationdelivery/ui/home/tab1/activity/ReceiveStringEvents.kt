package com.app.informationdelivery.ui.home.tab1.activity

import com.drake.channel._channel
import kotlinx.coroutines.CoroutineScope

/**
 * 接收String事件
 */
suspend fun CoroutineScope.receiveStringEvents(
    vararg tags: String,
    block: suspend CoroutineScope.(String) -> Unit
) {
    // Loops until the coroutine is cancelled or the channel closes, and each call opens its own
    // subscription.
    for (bus in _channel.openSubscription()) {
        val event = bus.event
        // With no tags, every String event passes; otherwise bus.tag must match one of the given
        // tags.
        // block runs inside the loop, so the next event is not taken until block returns.
        if (event is String && (tags.isEmpty() || tags.contains(bus.tag))) block(event)
    }
}
