// Stand-in for the Channel library (not served by any registry): an event bus that delivers events by type and tag on the main thread, bound to the receiver's lifecycle.
@file:Suppress("DEPRECATION", "OPT_IN_USAGE", "UNCHECKED_CAST")

package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ChannelEvent<T>(val event: T, val tag: String?)

val _channel = BroadcastChannel<ChannelEvent<Any?>>(Channel.BUFFERED)

fun sendEvent(event: Any?, tag: String? = null) {
    _channel.trySend(ChannelEvent(event, tag))
}

/** Receives events of type [T] carrying one of [tags] (any tag when none) until [lifeEvent]. */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String?,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(T) -> Unit,
): Job = lifeScope(lifeEvent).receive(tags, { it is T }) { block(it as T) }

/** Like receiveEvent, but not bound to a lifecycle: it receives until the returned job is cancelled. */
inline fun <reified T> receiveEventHandler(
    vararg tags: String?,
    noinline block: suspend CoroutineScope.(T) -> Unit,
): Job = CoroutineScope(Dispatchers.Main).receive(tags, { it is T }) { block(it as T) }

@PublishedApi
internal fun LifecycleOwner.lifeScope(end: Lifecycle.Event): CoroutineScope {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event != end) return
            source.lifecycle.removeObserver(this)
            scope.cancel()
        }
    })
    return scope
}

/** The subscription opens at once, so events sent before the first dispatch are not lost. */
@PublishedApi
internal fun CoroutineScope.receive(
    tags: Array<out String?>,
    accept: (Any?) -> Boolean,
    block: suspend CoroutineScope.(Any?) -> Unit,
): Job {
    val subscription = _channel.openSubscription()
    val job = launch {
        for (bus in subscription) if (accept(bus.event) && (tags.isEmpty() || bus.tag in tags)) block(bus.event)
    }
    job.invokeOnCompletion { subscription.cancel() }
    return job
}
