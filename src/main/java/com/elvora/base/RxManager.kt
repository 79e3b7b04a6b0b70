package com.elvora.base

import android.os.Handler
import android.os.Looper

/**
 * Tag-keyed event bus. Every instance shares one bus for the whole process, so an event posted from
 * a fresh instance on any thread reaches the handlers registered through another; handlers run on
 * the main thread.
 */
class RxManager {

    fun on(tag: String, action: (Any) -> Unit) {
        synchronized(bus) { bus.getOrPut(tag) { ArrayList() }.add(action) }
    }

    fun post(tag: String, content: Any) {
        val actions = synchronized(bus) { bus[tag]?.toList() } ?: return
        Handler(Looper.getMainLooper()).post { actions.forEach { it(content) } }
    }

    companion object {
        private val bus = HashMap<String, MutableList<(Any) -> Unit>>()
    }
}
