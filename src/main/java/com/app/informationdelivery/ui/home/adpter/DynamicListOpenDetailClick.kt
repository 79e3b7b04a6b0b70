/*
 * Opens DynamicDetailAct from a tapped row, passing the bound DataListBean id as the "id" extra.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.ui.home.tab1.activity.DynamicDetailAct
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import com.elvora.extension.start

internal object DynamicListOpenDetailClick : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // 点击Item跳转到详情
        holder.context.start(DynamicDetailAct::class.java) {
            // The id is read from the holder at click time, so it matches the row being shown.
            putExtra("id", holder.getModel<DataListBean>().id)
        }
    }
}
