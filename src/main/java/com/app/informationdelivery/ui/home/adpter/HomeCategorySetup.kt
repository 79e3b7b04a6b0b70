/*
 * Configures a BindingAdapter for the home category grid. Each DataListBean row uses
 * item_home_category and binds through HomeCategoryBind, and single selection mode is turned on.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView

import com.app.informationdelivery.R
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

/**
 * 首页父栏目适配器
 */
internal object HomeCategorySetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        // Both branches give DataListBean the same layout.
        if (DataListBean::class.java.isInterface) {
            setup.addInterfaceType(DataListBean::class.java, HomeCategoryInterfaceLayout(R.layout.item_home_category))
        } else {
            setup.typePool.put(DataListBean::class.java, HomeCategoryTypeLayout(R.layout.item_home_category))
        }
        // singleMode lets the adapter hold at most one selected item at a time.
        setup.singleMode = true
        setup.onBind(HomeCategoryBind)
    }
}
