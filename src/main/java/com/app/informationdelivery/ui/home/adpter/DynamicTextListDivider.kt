/*
 * Styles the text list with a white horizontal divider in vertical orientation, leaving the start
 * and end visibility at their defaults.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.R
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

// 定义分割线
internal object DynamicTextListDivider : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDrawable(R.drawable.divider_horizontal_white)
        divider.orientation = DividerOrientation.VERTICAL
    }
}
