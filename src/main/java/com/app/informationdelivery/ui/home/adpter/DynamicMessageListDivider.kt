package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.R
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

// 定义分割线
internal object DynamicMessageListDivider : (DefaultDecoration) -> Unit {

    override fun invoke(v: DefaultDecoration) {
        v.setDrawable(R.drawable.divider_horizontal)
        v.orientation = DividerOrientation.VERTICAL
        // Draws dividers before the first item and after the last item as well.
        v.endVisible = true
        v.startVisible = true
    }
}
