/*
 * Sets up a DefaultDecoration with the divider_horizontal drawable for a vertical list and shows a
 * divider before the first row. endVisible is not set here, so the library default applies.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.R
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

class CollectDivider : (DefaultDecoration) -> Unit {
    override fun invoke(decoration: DefaultDecoration) {
        decoration.setDrawable(R.drawable.divider_horizontal)
        decoration.orientation = DividerOrientation.VERTICAL
        decoration.startVisible = true
    }
}
