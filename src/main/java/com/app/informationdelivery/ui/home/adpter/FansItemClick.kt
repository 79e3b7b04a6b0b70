/*
 * Opens UserDetailAct when a row is clicked, passing the row model's cid under the key "id".
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.ui.home.tab1.activity.UserDetailAct
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import com.elvora.extension.start

val FansItemClick: BindingAdapter.BindingViewHolder.(Int) -> Unit = {
    start(context, UserDetailAct::class.java) {
        putExtra("id", getModel<DataListBean>().cid)
    }
}
