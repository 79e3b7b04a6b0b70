package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ItemSearchBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

/**
 * 搜索记录 / 快捷搜索: one name per row; the screens add the tvTitle click themselves.
 */
val SearchListSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<DataListBean>(R.layout.item_search)
    onBind {
        getBinding<ItemSearchBinding>().tvTitle.text = getModel<DataListBean>().name
    }
}
