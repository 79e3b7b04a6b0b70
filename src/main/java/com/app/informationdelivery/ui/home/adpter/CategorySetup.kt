/*
 * Registers DataListBean rows with the item_category layout and turns on singleMode. When a row is
 * bound, the model's name is written into tvTitle with a hash sign in front of it.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ItemCategoryBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

/**********
 * 功能：分类
 **********/
class CategorySetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, view: RecyclerView) {
        setup.addType<DataListBean>(R.layout.item_category)
        setup.singleMode = true

        // For example, a model whose name is News shows the title "#  News", with two spaces after
        // the hash.
        setup.onBind {
            (getBinding<ItemCategoryBinding>()).tvTitle.text =
                "#  ${getModel<DataListBean>().name}"
        }
    }

}
