/*
 * Calls addguanzhu with the loaded item's cid and, when the result is "0", flips the follow button
 * between its two label and background states; other results show resultNote as a toast.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ActDynamicDetailBinding
import com.elvora.api.addguanzhu
import com.elvora.extension.toast

import kotlinx.coroutines.CoroutineScope

internal class FollowAction(
    private val act: DynamicDetailAct,
    private val binding: ActDynamicDetailBinding
) {
    suspend fun CoroutineScope.follow() {
        // dynamicBean must already be loaded, or the !! throws.
        val model = addguanzhu(
            act.dynamicBean!!.cid
        )
        if (model.result == "0") {
            // The current label picks the new state, so any other text leaves the button
            // unchanged.
            when (binding.btnFollow.text) {
                "关注" -> {
                    //关注
                    binding.btnFollow.text = "已关注"
                    binding.btnFollow.setBackgroundResource(R.drawable.shape_rect_ededed_15dp)
                }
                "已关注" -> {
                    //取消
                    binding.btnFollow.text = "关注"
                    binding.btnFollow.setBackgroundResource(R.drawable.shape_rect_main_15dp)
                }
            }
        } else
            act.toast(model.resultNote.toString())
    }
}
