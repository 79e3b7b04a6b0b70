/*
 * Configures a BindingAdapter for the payment list: it registers item_pay for DataListBean and
 * turns on single selection, so checking one row unchecks the previous one. It then wires the bind
 * handler and the checked-change redraw.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import java.lang.reflect.Modifier

object PayListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // <Type>
        if (Modifier.isInterface(DataListBean::class.java.modifiers)) {
            // An interface goes through addInterfaceType, so classes that implement it match; a
            // concrete class is put straight into typePool.
            adapter.addInterfaceType(DataListBean::class.java, PayListType1(R.layout.item_pay))
        } else {
            adapter.typePool[DataListBean::class.java] = PayListType2(R.layout.item_pay)
        }
        // <Single Selection>
        adapter.singleMode = true
        // <Bind>
        adapter.onBind(PayListBind(adapter))
        // <Checked>
        adapter.onChecked(PayListChecked(adapter))
    }
}
