// Stand-in for the drake Net library's Interval: a main-thread ticker counting from start to end.
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/** Counts from [start] to [end] one step each [period]; subscribers get each count, finish blocks the last. */
class Interval(private val end: Long, private val period: Long, private val unit: TimeUnit, private val start: Long) {
    private val subscribers = ArrayList<Interval.(Long) -> Unit>()
    private val finishers = ArrayList<Interval.(Long) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private var count = start
    private val tick = object : Runnable {
        override fun run() {
            subscribers.forEach { it(count) }
            if (count == end) return finishers.forEach { it(count) }
            count += if (end > start) 1 else -1
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit) = apply { subscribers += block }
    fun finish(block: Interval.(Long) -> Unit) = apply { finishers += block }
    fun start() = apply { reset(); handler.post(tick) }

    /** Stops the count and rewinds it to start. */
    fun reset() { handler.removeCallbacks(tick); count = start }

    /** Stops when [owner] is destroyed. */
    fun life(owner: LifecycleOwner) = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == Lifecycle.Event.ON_DESTROY) reset() })
    }
}
