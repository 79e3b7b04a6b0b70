/*
 * Configures a BRV divider decoration that draws the divider_line drawable between rows of a
 * vertical list.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.R
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

internal val dateTypeListDecoration: DefaultDecoration.() -> Unit = {
    setDrawable(R.drawable.divider_line)
    orientation = DividerOrientation.VERTICAL  // 垂直方向
}
