/*
 * Stateless singleton click handler that opens UserDetailAct with the row's cid as the "id" extra;
 * it makes no network call and ignores position.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.ui.home.tab1.activity.UserDetailAct
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import com.elvora.extension.start

/**
 * @description: 打开作者的用户详情页
 */
object ClickOpenUserDetail : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        holder.context.start(UserDetailAct::class.java) {
            putExtra("id", (holder.model as DataListBean).cid)
        }
    }
}
