package com.app.informationdelivery.ui.home.tab1.activity

import com.drake.channel._channel
import kotlinx.coroutines.CoroutineScope

/**
 * 接收带标签的字符串事件
 */
internal suspend fun CoroutineScope.receiveTagEvents(
    tags: Array<String>,
    block: suspend CoroutineScope.(String) -> Unit
) {
    // Loops until the subscription channel is closed, suspending between events. The subscription
    // is cancelled when the loop ends, by cancellation too.
    val subscription = _channel.openSubscription()
    try {
        for (bus in subscription) {
            val event = bus.event
            // An empty tags array accepts every tag; non-String events are skipped.
            if (event is String && (tags.isEmpty() || tags.contains(bus.tag))) {
                this.block(event)
            }
        }
    } finally {
        subscription.cancel()
    }
}
