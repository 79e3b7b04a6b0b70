/*
 * Binds a help list row by reading its DataListBean model and writing that model's title into the
 * tvTitle view of the ItemHelpTitleBinding layout.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.databinding.ItemHelpTitleBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

/**
 * 帮助列表标题绑定
 */
object HelpListBind : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val helpData = holder.getModel<DataListBean>()
        val helpItemBinding = holder.getBinding<ItemHelpTitleBinding>()
        helpItemBinding.tvTitle.text = helpData.title
    }
}
