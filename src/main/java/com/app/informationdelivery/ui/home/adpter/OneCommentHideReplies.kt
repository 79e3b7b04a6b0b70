package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.databinding.CommentItemBinding
import com.drake.brv.BindingAdapter
import com.elvora.extension.gone

/**
 * Hides twoComment once, when each holder is created. Both arguments are ignored.
 */
internal object OneCommentHideReplies : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(onCreate: BindingAdapter.BindingViewHolder, p2: Int) {

        val binding = onCreate.getBinding<CommentItemBinding>()

        binding.twoComment.gone()

    }

}
