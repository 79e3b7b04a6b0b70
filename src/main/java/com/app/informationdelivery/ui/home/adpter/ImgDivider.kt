/*
 * Spaces the image grid with the divider_horizontal_white drawable in GRID orientation, separating
 * cells in both directions.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.R
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

/**
 * 图片列表分割线
 */
internal object ImgDivider : Function1<DefaultDecoration, Unit> {
    override fun invoke(it: DefaultDecoration){
        it.setDrawable(R.drawable.divider_horizontal_white)
        it.orientation = DividerOrientation.GRID
    }
}
