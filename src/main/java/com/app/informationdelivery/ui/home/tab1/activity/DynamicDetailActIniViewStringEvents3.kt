package com.app.informationdelivery.ui.home.tab1.activity

import com.drake.channel._channel
import kotlinx.coroutines.CoroutineScope

/**
 * 接收String事件
 */
suspend fun CoroutineScope.receiveStringEvents3(
        vararg tags: String,
        block: suspend CoroutineScope.(String) -> Unit
) {
    for (bus in _channel.openSubscription()) {
        val event = bus.event
        if (event is String && (tags.isEmpty() || tags.contains(bus.tag))) block(event)
    }
}
