/*
 * Singleton click handler that opens UserDetailAct for the bound Reply's huifuid, passing it as
 * the "id" extra. It does nothing when UserUtils.isSelf returns true for that id.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.ui.home.tab1.activity.UserDetailAct
import com.app.informationdelivery.utils.UserUtils
import com.drake.brv.BindingAdapter
import com.elvora.bean.Reply
import com.elvora.extension.start

/**
 * @description 查看用户详情
 */
internal object OpenUserDetailClick : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        if (!UserUtils.isSelf(holder.getModel<Reply>().huifuid, holder.context)) {
            holder.context.start(UserDetailAct::class.java) {
                this.putExtra("id", holder.getModel<Reply>().huifuid)
            }
        }
    }

}
