/*
 * Sets up a DefaultDecoration to draw the divider_horizontal drawable as horizontal lines between
 * list rows.
 */
package com.app.informationdelivery.ui.home.adpter

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.app.informationdelivery.R

internal object SpecialTitleListDivider : ((DefaultDecoration) -> Unit) {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDrawable(R.drawable.divider_horizontal)
        divider.orientation = DividerOrientation.HORIZONTAL
    }
}
