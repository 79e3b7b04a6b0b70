/*
 * Redraws all rows whenever a payment option's checked state changes, so each bound indicator is
 * refreshed.
 */
package com.app.informationdelivery.ui.home.adpter

import com.drake.brv.BindingAdapter

/**
 * @Description: 选中状态变动
 */
internal class PayListChecked(private val adapter: BindingAdapter) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, isChecked: Boolean, isAllChecked: Boolean) {
        adapter.notifyDataSetChanged()
    }
}
