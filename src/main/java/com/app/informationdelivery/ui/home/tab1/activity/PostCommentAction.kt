/*
 * Submits the typed comment, along with the activity's commentId and replyId, through addpinglun;
 * on result "0" it restores the hint, clears the input, refreshes the layout and shows a success
 * dialog.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import com.app.informationdelivery.databinding.ActDynamicDetailBinding
import com.elvora.api.addpinglun
import com.elvora.extension.saveSuccessDialog
import com.elvora.extension.text

import kotlinx.coroutines.CoroutineScope

internal class PostCommentAction(
    private val act: DynamicDetailAct,
    private val binding: ActDynamicDetailBinding
) {
    suspend fun CoroutineScope.postComment() {
        val model = addpinglun(
            act.dynamicId, binding.etContent.text(), act.commentId, act.replyId
        )
        // Any other result leaves the typed text in place and shows nothing.
        if (model.result == "0") {
            binding.etContent.hint = "请输入您的评论"
            binding.etContent.setText("")
            binding.refresh.refresh()
            act.saveSuccessDialog("评论成功")
        }
    }
}
