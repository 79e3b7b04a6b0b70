package com.elvora.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    private const val ALL = "yyyy-MM-dd HH:mm:ss"

    /** The date in date; a null or unreadable date counts as now. */
    fun formatDateStr(date: String?, pattern: String): Date =
        date?.let { runCatching { SimpleDateFormat(pattern, Locale.CHINA).parse(it) }.getOrNull() } ?: Date()

    /** Now, as yyyy-MM-dd HH:mm:ss. */
    fun getTodayDateAll(): String = SimpleDateFormat(ALL, Locale.CHINA).format(Date())

    /** How long ago time (ms) was: 刚刚, x分钟前, x小时前, x天前; a month or more back shows the date. */
    fun convertTimeToFormat(time: Long): String {
        val s = (System.currentTimeMillis() - time) / 1000
        return when {
            s < 60 -> "刚刚"
            s < 3600 -> "${s / 60}分钟前"
            s < 86400 -> "${s / 3600}小时前"
            s < 30 * 86400L -> "${s / 86400}天前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))
        }
    }

    /** The time left until a post's display ends, from seconds: x天x小时x分后到期. */
    fun getStringTime(seconds: Long): String =
        "${seconds / 86400}天${seconds % 86400 / 3600}小时${seconds % 3600 / 60}分后到期"
}
