/*
 * Sets a vertical list's divider drawable and also draws it before the first and after the last
 * row.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.R
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

internal val commentListDecoration: DefaultDecoration.() -> Unit = {
    setDrawable(R.drawable.divider_horizontal)
    orientation = DividerOrientation.VERTICAL  // 垂直方向
    startVisible = true
    endVisible = true
}
