/*
 * Spaces the category grid with the divider_horizontal_20dp drawable in GRID orientation, so gaps
 * fall between both rows and columns.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.R
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

/**
 * 首页分类适配器
 */
internal object HomeCategoryDivider : Function1<DefaultDecoration, Unit> {
    override fun invoke(divider: DefaultDecoration){
        divider.setDrawable(R.drawable.divider_horizontal_20dp)
        divider.orientation = DividerOrientation.GRID
    }
}
