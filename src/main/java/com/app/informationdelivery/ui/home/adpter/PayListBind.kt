/*
 * Binds a payment option row, showing its title text, a logo drawable loaded from the model's
 * resource id, and a selected indicator.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.databinding.ItemPayBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

internal class PayListBind(private val adapter: BindingAdapter) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val tp = holder.model as DataListBean
        val binding = holder.binding as ItemPayBinding
        binding.tvPayWay.text = tp.titleString
        binding.ivLogo.setImageDrawable(holder.context.getDrawable(tp.imgResource!!))
        // The indicator is lit only when this row's model position is among the adapter's checked
        // positions.
        binding.ivSelect.isSelected = adapter.checkedPosition.contains(holder.modelPosition)
    }
}
