/*
 * Sets up a DefaultDecoration that draws the divider_horizontal drawable between rows of a
 * vertical list. It also draws the divider before the first row and after the last row.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.R
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

class AuditMessageListDivider : (DefaultDecoration) -> Unit {
    override fun invoke(decoration: DefaultDecoration) {
        decoration.setDrawable(R.drawable.divider_horizontal)
        decoration.orientation = DividerOrientation.VERTICAL
        decoration.startVisible = true
        decoration.endVisible = true
    }
}
