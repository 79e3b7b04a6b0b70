/*
 * Sets up a DefaultDecoration to draw horizontal divider_horizontal lines between rows. Because
 * startVisible and endVisible are on, it also draws them above the first row and below the last.
 */
package com.app.informationdelivery.ui.home.adpter

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.app.informationdelivery.R

internal object SystemMessageListDivider : ((DefaultDecoration) -> Unit) {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDrawable(R.drawable.divider_horizontal)
        divider.orientation = DividerOrientation.HORIZONTAL
        divider.startVisible = true
        divider.endVisible = true
    }
}
