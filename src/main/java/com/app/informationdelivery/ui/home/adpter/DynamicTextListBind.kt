/*
 * Binds a text-only row, putting the model's content, not its title, into tvTitle.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.databinding.ItemDynamicTextBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

// 定义每一个Item绑定信息
internal object DynamicTextListBind : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val data = holder.getModel<DataListBean>()
        // The binding must be an ItemDynamicTextBinding, which matches the row's layout.
        holder.getBinding<ItemDynamicTextBinding>().apply {
            //item标题
            tvTitle.text = data.content

        }
    }
}
