/*
 * Draws divider_horizontal between the rows of a vertical list, with a divider before the first
 * row as well.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.R
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

val FansListDivider: (DefaultDecoration) -> Unit = {
    it.setDrawable(R.drawable.divider_horizontal)
    it.orientation = DividerOrientation.VERTICAL
    it.startVisible = true
}
