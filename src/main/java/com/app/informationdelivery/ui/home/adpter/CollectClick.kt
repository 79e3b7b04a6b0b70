/*
 * Tap handler that starts DynamicDetailAct from the row's context. It passes the row's
 * DataListBean did as the "id" extra.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.ui.home.tab1.activity.DynamicDetailAct
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import com.elvora.extension.start

class CollectClick : ((BindingAdapter.BindingViewHolder, Int) -> Unit) {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        holder.context.start(DynamicDetailAct::class.java) {
            putExtra("id", holder.getModel<DataListBean>().did)
        }
    }
}
