/*
 * Sets up a BindingAdapter with one DataListBean row type, binds rows with DynamicTextListBind and
 * opens DynamicDetailAct on title taps.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.app.informationdelivery.ui.home.tab1.activity.DynamicDetailAct
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import com.elvora.extension.start

val DynamicTextListSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<DataListBean>(R.layout.item_dynamic_text)

    singleMode = true
    onBind(DynamicTextListBind)

    onClick(R.id.tvTitle) {
        // The extras are built from the tapped row's holder.
        start(context, DynamicDetailAct::class.java, DynamicTextListDetailExtras(this))
    }
}
