/*
 * Fetches one page of ten comments for the current post, keeps it on the activity and adds it to
 * the paging layout, switching between the list and the empty state.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import com.app.informationdelivery.databinding.ActDynamicDetailBinding
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.elvora.api.pinglunlist
import com.elvora.bean.BaseBean
import com.elvora.bean.Comment
import com.elvora.extension.gone
import com.elvora.extension.visible
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadComments(
    act: DynamicDetailAct,
    refreshLayout: PageRefreshLayout,
    binding: ActDynamicDetailBinding
) {
    val beanComments: BaseBean<Comment> = pinglunlist(refreshLayout.index.toString(), "10", act.dynamicId)
    // Throws if the response has no data list.
    act.listBean = beanComments.dataList!!
    // The comment counters are written from the first page only, so later pages don't overwrite
    // them.
    if (refreshLayout.index == 1) {
        binding.tvCommentsNumTop.text = beanComments.count
        binding.tvCommentsNum.text = "评论（${beanComments.count}）"
    }
    refreshLayout.addData(act.listBean) {
        binding.recycler.bindingAdapter.models.run {
            if (this != null && isEmpty()) {
                refreshLayout.stateLayout?.visible()
                binding.recycler.gone()
            } else {
                binding.recycler.visible()
            }
        }
        // Tells the layout whether more pages remain. For example, with totalPage 3 and index 3
        // this is false and paging stops.
        beanComments.totalPage > refreshLayout.index
    }
}
