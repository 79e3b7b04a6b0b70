/*
 * Sets up a single-type BindingAdapter for comment rows. Each DataListBean binds its avatar, name
 * and content, plus the sender as "@" followed by plname. Tapping the llDynamic area opens
 * DynamicDetailAct with the bean's did passed under "id".
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ItemCommentBinding
import com.app.informationdelivery.ui.home.tab1.activity.DynamicDetailAct
import com.drake.brv.BindingAdapter
import com.drake.tooltip.toast
import com.elvora.bean.DataListBean
import com.elvora.extension.loadCircle
import com.elvora.extension.start

internal val commentListSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<DataListBean>(R.layout.item_comment)
    singleMode = true

    onBind {
        val itemData = getModel<DataListBean>()
        val binding = getBinding<ItemCommentBinding>()
        binding.imgHead.loadCircle(itemData.touxiang)
        binding.tvName.text = itemData.name
        binding.tvContent.text = itemData.content
        binding.tvDynamicSender.text = "@" + itemData.plname

        // A null or empty dcontent shows a deleted-dynamic notice as the title instead of blank
        // text.
        if (itemData.dcontent.isNullOrEmpty()) {
            binding.tvTitle.text = "该动态已删除"
        } else {
            binding.tvTitle.text = itemData.dcontent
        }
    }

    onClick(R.id.llDynamic) {
        val bean = getModel<DataListBean>()
        // Without a did there is no detail screen to open, so only a toast is shown.
        if (bean.did.isNullOrEmpty()) {
            toast("该动态已删除")
        } else {
            context.start(DynamicDetailAct::class.java) {
                putExtra("id", bean.did)
            }
        }
    }
}
