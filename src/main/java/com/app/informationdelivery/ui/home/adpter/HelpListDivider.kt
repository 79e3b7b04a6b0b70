/*
 * Configures the help list decoration with the divider_line drawable in vertical orientation.
 * Unlike the function list divider, it also shows dividers before the first item and after the
 * last one.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.R
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

/**
 * 帮助列表分割线
 */
object HelpListDivider : Function1<DefaultDecoration, Unit>  {
        override fun invoke(divider: DefaultDecoration) {
            divider.setDrawable(R.drawable.divider_line)
            //设置分割线方向
            divider.orientation = DividerOrientation.VERTICAL
            divider.startVisible = true
            divider.endVisible = true
        }
    }
