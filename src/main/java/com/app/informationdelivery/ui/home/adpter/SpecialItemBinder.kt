/*
 * Binds a list row by writing the DataListBean model's name into tvTitle of its
 * ItemSpecailDynamicBinding.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.databinding.ItemSpecailDynamicBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

val SpecialItemBinder = { holder: BindingAdapter.BindingViewHolder ->
    val model = holder.getModel<DataListBean>()
    holder.getBinding<ItemSpecailDynamicBinding>().tvTitle.text = model.name
}
