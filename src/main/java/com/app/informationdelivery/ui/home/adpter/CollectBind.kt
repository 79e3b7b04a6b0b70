/*
 * Bind callback that copies the row's DataListBean content into tvContent. The holder must be
 * bound to ItemCollectBinding and hold a DataListBean model.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.databinding.ItemCollectBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

class CollectBind : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.getBinding<ItemCollectBinding>()
            .tvContent.text = holder.getModel<DataListBean>().content
    }
}
