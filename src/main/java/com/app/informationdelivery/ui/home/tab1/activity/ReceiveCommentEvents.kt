/*
 * Passes each Comment event from _channel whose tag matches to block, looping while subscribed.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import com.drake.channel._channel
import com.elvora.bean.Comment
import kotlinx.coroutines.CoroutineScope

/**
 * 接收Comment事件
 */
suspend fun CoroutineScope.receiveCommentEvents(
        vararg tags: String,
        block: suspend CoroutineScope.(Comment?) -> Unit
) {
    for (bus in _channel.openSubscription()) {
        val event = bus.event
        // The is-check means block never receives null despite its nullable parameter.
        if (event is Comment && (tags.isEmpty() || tags.contains(bus.tag))) block(event)
    }
}
