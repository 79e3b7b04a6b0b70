/*
 * Sets a DefaultDecoration to draw divider_horizontal with horizontal orientation.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.R
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

val SpecialListDivider = { divider: DefaultDecoration ->
    divider.setDrawable(R.drawable.divider_horizontal)
    divider.orientation = DividerOrientation.HORIZONTAL
}
