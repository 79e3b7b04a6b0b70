/*
 * Click handler that opens UserDetailAct for the comment's author, passing cid as the "id" extra.
 * Nothing happens when cid equals getUser_id for this context.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.ext.getUser_id
import com.app.informationdelivery.ui.home.tab1.activity.UserDetailAct
import com.drake.brv.BindingAdapter
import com.elvora.bean.Comment
import com.elvora.extension.start

internal object OneCommentOpenUser : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {

        if (holder.getModel<Comment>().cid != getUser_id(holder.context)){
            holder.context.start(UserDetailAct::class.java){putExtra("id", holder.getModel<Comment>().cid)}
        }

    }
}
