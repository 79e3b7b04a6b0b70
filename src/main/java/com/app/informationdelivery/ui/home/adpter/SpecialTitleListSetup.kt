/*
 * Builds a single-select list of DataListBean titles in which each row shows the bean's name. The
 * row's style depends on whether its modelPosition is in checkedPosition. Because the style is
 * only applied in onBind, a change in the check state has to trigger a rebind before it becomes
 * visible.
 */
package com.app.informationdelivery.ui.home.adpter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ItemSpecailBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

internal object SpecialTitleListSetup : ((BindingAdapter, RecyclerView) -> Unit) {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<DataListBean>(R.layout.item_specail)
        // With singleMode, checkedPosition holds at most one position, so only one title ever
        // carries the dark style.
        setup.singleMode = true
        setup.onBind {

            val d = getModel<DataListBean>()

            // This cast only holds because item_specail is the sole registered layout; any other
            // binding type would throw ClassCastException here.
            val myBinding = binding as ItemSpecailBinding

            myBinding.tvTitle.text = d.name

            // Checked items get the dark border style, others the light one
            if (setup.checkedPosition.contains(modelPosition)) {

                myBinding.tvTitle.setTextColor(Color.parseColor("#333333"))
                myBinding.tvTitle.setBackgroundResource(R.drawable.shape_border_333333_15dp)

            } else {

                myBinding.tvTitle.setTextColor(Color.parseColor("#666666"))
                myBinding.tvTitle.setBackgroundResource(R.drawable.shape_border_e1e1e1_15dp)

            }

        }
        // Rebind all items so the selection styles are refreshed
        setup.onChecked { position, checked, allChecked ->
            setup.notifyDataSetChanged()
        }
    }
}
