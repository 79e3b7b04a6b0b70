/*
 * Handles a comment's delete click: after the user confirms in the dialog, it sends the row's
 * Comment id to the delete API inside a coroutine scope tied to the RecyclerView. A result of "0"
 * posts the tag_refresh_dynamic_detail event, and any other result posts nothing.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.elvora.api.deletepinglun
import com.elvora.bean.Comment
import com.elvora.extension.commonLineDialog

/**
 * @Description: 删除
 */
internal class OneCommentDeleteClick(private val view: RecyclerView) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        holder.context.commonLineDialog("确认删除此内容？", "取消", "确定") {
            view.scopeNetLife {
                // The row's model must be a Comment with a non-null id, or the cast or !! throws.
                val comment = holder.model as Comment
                val id = comment.id!!
                val response = deletepinglun(id)
                if (response.result=="0"){
                    sendEvent("cs", "tag_refresh_dynamic_detail")
                }
            }
        }
    }
}
