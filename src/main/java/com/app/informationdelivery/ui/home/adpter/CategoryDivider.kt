/*
 * Sets up a DefaultDecoration for a vertical list using the divider_horizontal_white drawable. A
 * divider is also drawn before the first row and after the last row.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.R
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

class CategoryDivider : (DefaultDecoration) -> Unit {
    override fun invoke(decoration: DefaultDecoration) {
        decoration.setDrawable(R.drawable.divider_horizontal_white)
        decoration.orientation = DividerOrientation.VERTICAL
        decoration.startVisible = true
        decoration.endVisible = true
    }
}
