package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.databinding.CommentItemBinding
import com.drake.brv.BindingAdapter
import com.elvora.extension.gone

/**
 * Hides twoComment once, when each holder is created. The view type is ignored.
 */
internal object OneCommentHideReplies : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {

        val binding = holder.getBinding<CommentItemBinding>()

        binding.twoComment.gone()

    }

}
