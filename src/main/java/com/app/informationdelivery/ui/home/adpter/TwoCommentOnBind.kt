/*
 * Fills a CommentItemBinding row from a Reply. It shows the avatar, name, content and creation
 * time, and hides the like views. The delete button is shown only when UserUtils.isSelf matches
 * huifuid. The twoComment block shows the replied-to name when beihuifuid is set.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.databinding.CommentItemBinding
import com.app.informationdelivery.utils.UserUtils
import com.drake.brv.BindingAdapter
import com.elvora.bean.Reply
import com.elvora.extension.gone
import com.elvora.extension.loadCircle
import com.elvora.extension.visible
import com.elvora.utils.DateUtils

internal object TwoCommentOnBind : ((BindingAdapter.BindingViewHolder) -> Unit) {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {

        val d = holder.getModel<Reply>()

        val myBinding = holder.binding as CommentItemBinding

        // Only the author of the reply may delete it
        if (UserUtils.isSelf(d.huifuid, holder.context)) {

            myBinding.btnDelete.visible()

        } else {

            myBinding.btnDelete.gone()

        }

        // createtime is parsed with the yyyy-MM-dd HH:mm:ss pattern, and its millisecond value is
        // passed to convertTimeToFormat for display.
        myBinding.oneTime.text =
            DateUtils.convertTimeToFormat(

                DateUtils.formatDateStr(
                    d.createtime, "yyyy-MM-dd HH:mm:ss"
                ).time

            )

        myBinding.oneHead.loadCircle(d.image)
        myBinding.twoComment.visible()
        myBinding.oneZan.gone()
        myBinding.oneZanNum.gone()

        myBinding.oneName.text = d.name
        myBinding.oneContent.text = d.content

        // A null or empty beihuifuid means the reply targets no user, which undoes the visible()
        // call above.
        if (d.beihuifuid == null || d.beihuifuid.isEmpty()) {

            myBinding.twoComment.gone()

        } else {

            myBinding.twoComment.visible()
            myBinding.twoName.text = d.beihuifuname

        }
    }
}
