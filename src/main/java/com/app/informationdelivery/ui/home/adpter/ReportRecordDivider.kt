/*
 * Sets a divider decoration to use the horizontal divider drawable in vertical orientation, and
 * also draws a divider after the last item.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.R
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

object ReportRecordDivider : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDrawable(R.drawable.divider_horizontal)
        divider.orientation = DividerOrientation.VERTICAL
        divider.endVisible = true
    }
}
