/*
 * Sets up a single-select list that binds each DataListBean to the item_message_system layout and
 * shows only its content text in the title view.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ItemMessageSystemBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

internal object SystemMessageListSetup : ((BindingAdapter, RecyclerView) -> Unit) {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<DataListBean>(R.layout.item_message_system)
        setup.singleMode = true
        setup.onBind {

            val d = getModel<DataListBean>()

            // The cast relies on item_message_system being the only layout added above; any other
            // binding would throw here.
            val myBinding = binding as ItemMessageSystemBinding

            myBinding.tvTitle.text = d.content

        }
    }
}
