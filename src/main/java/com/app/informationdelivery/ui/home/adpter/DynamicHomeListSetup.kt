package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.app.informationdelivery.ui.home.tab1.activity.DynamicDetailAct
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import com.elvora.extension.start

/**
 * Setup callback for a BindingAdapter; the RecyclerView argument is never used here.
 */
object DynamicHomeListSetup : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {

        adapter.addType<DataListBean>(R.layout.item_dynamic_home)
        adapter.singleMode = true
        adapter.onBind(dynamicHomeListItemBind)

        adapter.onClick(R.id.imgHead, block = dynamicHomeListClick)


        adapter.onClick(
            R.id.rl
        ) {
            // The click block runs with the clicked holder as receiver, so `this` is the tapped
            // item's holder and is passed to dynamicHomeListIntent.
            context.start(DynamicDetailAct::class.java, dynamicHomeListIntent(this))

        }

    }

}
