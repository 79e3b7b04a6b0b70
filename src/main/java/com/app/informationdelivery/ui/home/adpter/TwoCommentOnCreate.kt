/*
 * Runs when a comment row's view holder is created. It gives each new row a starting state, with
 * twoComment shown and the nested twoCommentList hidden.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.databinding.CommentItemBinding
import com.drake.brv.BindingAdapter
import com.elvora.extension.gone
import com.elvora.extension.visible

internal object TwoCommentOnCreate : ((BindingAdapter.BindingViewHolder, Int) -> Unit) {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        val binding = holder.binding as CommentItemBinding
        binding.twoComment.visible()
        binding.twoCommentList.gone()
    }
}
