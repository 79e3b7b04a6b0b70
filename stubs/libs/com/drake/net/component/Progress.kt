// Stand-in for the drake Net library's download progress figures.
package com.drake.net.component

class Progress(val totalByteCount: Long) {
    var currentByteCount = 0L
    private val startTime = System.currentTimeMillis()

    private fun elapsed() = System.currentTimeMillis() - startTime
    private fun speed() = if (elapsed() > 0) currentByteCount * 1000 / elapsed() else 0L

    /** Percent done, 0-100. */
    fun progress(): Int = if (totalByteCount > 0) (currentByteCount * 100 / totalByteCount).toInt() else 0
    fun totalSize() = size(totalByteCount)
    fun currentSize() = size(currentByteCount)
    fun remainSize() = size(totalByteCount - currentByteCount)
    fun speedSize() = size(speed()) + "/s"
    fun useTime() = time(elapsed() / 1000)
    fun remainTime() = time(if (speed() > 0) (totalByteCount - currentByteCount) / speed() else 0)

    private fun size(b: Long) = when {
        b >= 1 shl 20 -> "%.1fM".format(b / 1048576.0)
        b >= 1 shl 10 -> "%.1fK".format(b / 1024.0)
        else -> "${maxOf(b, 0)}B"
    }
    private fun time(s: Long) = "%02d:%02d".format(s / 60, s % 60)
}
