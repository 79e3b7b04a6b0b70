/*
 * Registers DataListBean rows on a BindingAdapter with the item_message_audit layout and turns on
 * singleMode for the adapter. When a row is bound, the model's content is copied into the row's
 * tvContent.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ItemMessageAuditBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

/**********
 * 功能：审核信息
 **********/
class AuditMessageListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, view: RecyclerView) {
        setup.addType<DataListBean>(R.layout.item_message_audit)
        setup.singleMode = true

        // This runs every time a row is bound, so a recycled view always shows the content of the
        // model at its current position.
        setup.onBind {
            (getBinding<ItemMessageAuditBinding>()).tvContent.text =
                (getModel<DataListBean>()).content
        }

        setup.onClick(R.id.tvTitle) {
        }
    }
}
