/*
 * Configures a list decoration so the divider_line drawable is drawn between items in vertical
 * orientation. It is applied as a function object to a DefaultDecoration.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.R
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

/**
 * @description item分割线 类实现接口的方式
 */
object FunctionListDivider : Function1<DefaultDecoration, Unit> {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDrawable(R.drawable.divider_line)
        //设置分割线方向
        divider.orientation = DividerOrientation.VERTICAL
    }
}
