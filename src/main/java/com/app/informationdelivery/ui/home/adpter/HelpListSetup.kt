/*
 * Configures a BindingAdapter for the help list. Every DataListBean row uses item_help_title and
 * binds through HelpListBind. A tap on tvTitle is handed to HelpListOnClick together with the
 * adapter, so the click can look up the tapped model.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView

import com.app.informationdelivery.R
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

/**
 * 客户服务列表适配器
 */
internal object HelpListSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        // Interface types and concrete classes are registered in different ways. Both branches map
        // DataListBean to the same layout.
        if (DataListBean::class.java.isInterface) {
            setup.addInterfaceType(DataListBean::class.java, HelpListInterfaceLayout(R.layout.item_help_title))
        } else {
            setup.typePool.put(DataListBean::class.java, HelpListTypeLayout(R.layout.item_help_title))
        }
        setup.singleMode = true
        setup.onBind(HelpListBind)


        setup.onClick(R.id.tvTitle){
            HelpListOnClick(setup).invoke(this, it)
        }
    }
}
