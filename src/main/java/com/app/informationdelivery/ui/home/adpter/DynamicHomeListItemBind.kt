package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.databinding.ItemDynamicHomeBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import com.elvora.extension.loadCircle

/**
 * Binds one home dynamic card. Content is capped at two lines; a null touxiang clears the avatar.
 */
internal val dynamicHomeListItemBind: (BindingAdapter.BindingViewHolder) -> Unit = {
    val itemData = it.getModel<DataListBean>()
    val binding = it.getBinding<ItemDynamicHomeBinding>()
    binding.tvTitle.text = itemData.title
    binding.tvContent.setMaxLine(2)
    binding.tvContent.text = itemData.content

    binding.imgHead.loadCircle(itemData.touxiang)
    binding.tvName.text = itemData.name
    binding.tvTime.text = itemData.createtime

}
