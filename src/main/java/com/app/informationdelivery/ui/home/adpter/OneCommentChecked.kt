/*
 * Redraws every row of the given adapter whenever any item's checked state changes, ignoring the
 * callback's arguments.
 */
package com.app.informationdelivery.ui.home.adpter

import com.drake.brv.BindingAdapter

/**
 * @Description: 选中状态变动
 */
internal class OneCommentChecked(private val adapter: BindingAdapter) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, isChecked: Boolean, isAllChecked: Boolean) {
        adapter.notifyDataSetChanged()
    }
}
