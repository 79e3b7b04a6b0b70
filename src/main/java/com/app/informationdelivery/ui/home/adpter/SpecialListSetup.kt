/*
 * Sets up the BindingAdapter to show DataListBean rows with the item_specail_dynamic layout, with
 * single selection, and hands each row's binding to SpecialItemBinder.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

internal object SpecialListSetup : ((BindingAdapter, RecyclerView) -> Unit) {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<DataListBean>(R.layout.item_specail_dynamic)
        // In single mode, checking one row unchecks the previous one, so at most one row is
        // checked.
        setup.singleMode = true
        // Row binding happens in SpecialItemBinder.
        setup.onBind(SpecialItemBinder)
    }
}
