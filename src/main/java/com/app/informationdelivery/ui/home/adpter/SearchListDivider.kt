/*
 * Sets a list's divider by giving the DefaultDecoration a drawable and a vertical orientation.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.R
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

// 定义分割线
internal object SearchListDivider : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDrawable(R.drawable.divider_horizontal)
        divider.orientation = DividerOrientation.VERTICAL
    }
}
