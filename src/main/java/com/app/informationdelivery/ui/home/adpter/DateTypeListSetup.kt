/*
 * Registers item_dynamic_text for DataListBean models and sets singleMode. On each bind it shows
 * only the model's content in tvTitle, and no click handling is attached here.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ItemDynamicTextBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

/**
 * 说明 文本卡片类型显示
 */
internal val dateTypeListSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<DataListBean>(R.layout.item_dynamic_text)
    singleMode = true

    onBind {
        val itemData = getModel<DataListBean>()
        val binding = getBinding<ItemDynamicTextBinding>()
        binding.tvTitle.text = itemData.content

    }
}
