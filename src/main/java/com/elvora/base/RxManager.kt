package com.elvora.base

import android.os.Handler
import android.os.Looper

/**
 * Tag-keyed event bus. Every instance shares one bus for the whole process, so an event posted from
 * a fresh instance on any thread reaches the handlers registered through another; handlers run on
 * the main thread. [clear] removes the handlers this instance registered.
 */
class RxManager {
    private val registered = ArrayList<Pair<String, (Any) -> Unit>>()

    fun on(tag: String, action: (Any) -> Unit) {
        synchronized(bus) { bus.getOrPut(tag) { ArrayList() }.add(action); registered += tag to action }
    }

    fun clear() = synchronized(bus) { registered.forEach { (tag, action) -> bus[tag]?.remove(action) }; registered.clear() }

    fun post(tag: String, content: Any) {
        val actions = synchronized(bus) { bus[tag]?.toList() } ?: return
        Handler(Looper.getMainLooper()).post { actions.forEach { it(content) } }
    }

    companion object {
        private val bus = HashMap<String, MutableList<(Any) -> Unit>>()
    }
}
