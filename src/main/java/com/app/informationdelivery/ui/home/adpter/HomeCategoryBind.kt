/*
 * Binds one home category cell. It sizes the cell to a square of a quarter of the screen width
 * after 84dp are taken off, marks it selected when its id equals the user's stored category id,
 * and shows its name.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.databinding.ItemHomeCategoryBinding
import com.app.informationdelivery.ext.getUser_category_id
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import com.elvora.extension.dp2px
import com.elvora.extension.screenSize

/**
 * 首页分类适配器
 */
internal object HomeCategoryBind : Function1<BindingAdapter.BindingViewHolder,Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<DataListBean>()
        val binding = holder.getBinding<ItemHomeCategoryBinding>()

        val layoutParams  =  binding.rl.layoutParams
        // Example: on a 1080px-wide screen at density 3, 84dp is 252px, so the cell is (1080 -
        // 252) / 4 = 207px. Integer division drops any remainder.
        layoutParams.width = (screenSize(holder.context).widthPixels - dp2px(holder.context, 84f).toInt()) / 4
        layoutParams.height = (screenSize(holder.context).widthPixels - dp2px(holder.context, 84f).toInt()) / 4
        // Assigning the params back is what makes the view apply the new size.
        binding.rl.layoutParams = layoutParams

        binding.imgSelect.isSelected = model.id == getUser_category_id(holder.context)
        binding.tvTitle.text = model.name
    }

}
