/*
 * Converts a GCJ-02 LatLng to BD-09 by shifting its polar radius and angle slightly, then adding
 * fixed offsets.
 */
package com.elvora.utils

import com.amap.api.maps2d.model.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** Coordinate conversion between AMap's GCJ-02 and Baidu's BD-09. */
object MapUtil {
    private const val X_PI = Math.PI * 3000.0 / 180.0

    fun GCJ02ToBD09(latLng: LatLng): LatLng {
        val x = latLng.longitude
        val y = latLng.latitude
        val z = sqrt(x * x + y * y) + 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) + 0.000003 * cos(x * X_PI)
        // LatLng takes latitude first, so the sine term becomes the latitude.
        return LatLng(z * sin(theta) + 0.006, z * cos(theta) + 0.0065)
    }
}
