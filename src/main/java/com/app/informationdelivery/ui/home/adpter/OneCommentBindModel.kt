/*
 * Binds a top-level comment row. Avatar, name and content are copied from the Comment, and the
 * time is parsed from createdate as yyyy-MM-dd HH:mm:ss and then converted for display. The delete
 * button shows only when UserUtils.isSelf matches cid. Replies go to the nested list, whose
 * collapsed or open start state is set here and later flipped by OneCommentToggleMore. The like
 * count and the selected heart come from clickcount and ifclick.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.databinding.CommentItemBinding
import com.app.informationdelivery.utils.UserUtils
import com.drake.brv.BindingAdapter
import com.elvora.bean.Comment
import com.elvora.extension.gone
import com.elvora.extension.loadCircle
import com.elvora.extension.visible
import com.elvora.utils.DateUtils

internal object OneCommentBindModel : Function1<BindingAdapter.BindingViewHolder, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {

        val model = holder.getModel<Comment>()
        val binding = holder.getBinding<CommentItemBinding>()

        binding.oneHead.loadCircle(model.image)
        binding.oneName.text = model.name
        binding.oneContent.text = model.content
        binding.oneTime.text = DateUtils.convertTimeToFormat(DateUtils.formatDateStr(model.createdate, "yyyy-MM-dd HH:mm:ss").time)

        if (UserUtils.isSelf(model.cid!!, holder.context)){
            binding.btnDelete.visible()
        }else{
            binding.btnDelete.gone()
        }

        binding.twoCommentList.twoComment().models = model.huifulist

        // More than two replies start collapsed behind the "expand" label
        if (model.huifulist.isNullOrEmpty()){
            binding.tvMore.gone()
            binding.twoCommentList.gone()
        }else{
            // For example, 5 replies show the label "展开5条回复" and hide the list, while 2 replies
            // show the list with no label.
            if (model.huifulist.size > 2){
                binding.tvMore.visible()
                binding.tvMore.text = "展开${model.huifulist.size}条回复"
                binding.twoCommentList.gone()
            }else{
                binding.tvMore.gone()
                binding.twoCommentList.visible()
            }
        }

        binding.oneZanNum.text = model.clickcount.toString()
        // Only the exact string "1" selects the like icon; any other value, null included, clears
        // it.
        if (model.ifclick == "1"){
            binding.oneZan.isSelected = true
        }else{
            binding.oneZan.isSelected = false
        }

    }

}
