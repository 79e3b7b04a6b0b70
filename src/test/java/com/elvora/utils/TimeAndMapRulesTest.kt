/*
 * Checks that DateUtils labels past times relative to now, shows a plain date for an old timestamp
 * and writes remaining seconds as an expiry phrase, and that MapUtil shifts a GCJ-02 point to
 * BD-09.
 */
package com.elvora.utils

import com.amap.api.maps2d.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test

/** The comment times, the post expiry text and the Baidu map coordinates the lists and dialogs use. */
class TimeAndMapRulesTest {
    @Test
    fun commentTimeAndExpiryText() {
        assertEquals("刚刚", DateUtils.convertTimeToFormat(System.currentTimeMillis() - 20_000))
        // The extra 1000 ms keeps the elapsed time past the whole-minute mark.
        assertEquals("5分钟前", DateUtils.convertTimeToFormat(System.currentTimeMillis() - 5 * 60_000 - 1000))
        assertEquals("3天前", DateUtils.convertTimeToFormat(System.currentTimeMillis() - 3 * 86_400_000L - 1000))
        val t = DateUtils.formatDateStr("2024-01-02 03:04:05", "yyyy-MM-dd HH:mm:ss")
        assertEquals("2024-01-02", DateUtils.convertTimeToFormat(t.time))
        // 86,400 + 3,600 + 61 seconds is one day, one hour, one minute and one second, and the
        // expected text leaves the second out.
        assertEquals("1天1小时1分后到期", DateUtils.getStringTime(86_400 + 3_600 + 61))
    }

    @Test
    fun gaodeToBaiduCoordinates() {
        val bd = MapUtil.GCJ02ToBD09(LatLng(39.915, 116.404))
        assertEquals(39.92134, bd.latitude, 1e-4)
        assertEquals(116.41037, bd.longitude, 1e-4)
    }
}
