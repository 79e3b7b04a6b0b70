package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.databinding.CommentItemBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.Comment
import com.elvora.extension.gone
import com.elvora.extension.visible

internal object OneCommentToggleMore : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(onClick: BindingAdapter.BindingViewHolder, p2: Int) {
        // The label text holds the state: "收起" means the replies are currently expanded.
        if (onClick.getBinding<CommentItemBinding>().tvMore.text == "收起"){
            onClick.getBinding<CommentItemBinding>().twoCommentList.gone()
            // The count is read again from the model, matching the label set at bind time.
            onClick.getBinding<CommentItemBinding>().tvMore.text = "展开${onClick.getModel<Comment>().huifulist?.size}条回复"
        }else{
            onClick.getBinding<CommentItemBinding>().twoCommentList.visible()
            onClick.getBinding<CommentItemBinding>().tvMore.text = "收起"
        }
    }

}
