/*
 * Click handler for a home list row: opens UserDetailAct with the row model's cid passed as "id",
 * ignoring the Int argument.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.ui.home.tab1.activity.UserDetailAct
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import com.elvora.extension.start

internal val dynamicHomeListClick: (BindingAdapter.BindingViewHolder, Int) -> Unit = { holder, _ ->
    holder.context.start(UserDetailAct::class.java) {
        putExtra("id", holder.getModel<DataListBean>().cid)
    }
}
