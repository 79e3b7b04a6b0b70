/*
 * Click handler that toggles a comment's reply list and uses the label text itself as the state.
 * When the label reads "收起", the list is hidden and the label returns to the expand text with the
 * reply count. Otherwise the list is shown and the label becomes "收起", so the next click collapses
 * it.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.databinding.CommentItemBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.Comment
import com.elvora.extension.gone
import com.elvora.extension.visible

internal object OneCommentToggleMore : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        if (holder.getBinding<CommentItemBinding>().tvMore.text == "收起"){
            holder.getBinding<CommentItemBinding>().twoCommentList.gone()
            holder.getBinding<CommentItemBinding>().tvMore.text = "展开${holder.getModel<Comment>().huifulist?.size}条回复"
        }else{
            holder.getBinding<CommentItemBinding>().twoCommentList.visible()
            holder.getBinding<CommentItemBinding>().tvMore.text = "收起"
        }
    }

}
