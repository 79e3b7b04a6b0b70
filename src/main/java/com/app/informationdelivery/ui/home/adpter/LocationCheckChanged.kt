/*
 * Check-change callback that ignores position, checked state and the all-checked flag and simply
 * redraws the whole adapter, so every row rebinds its check mark.
 */
package com.app.informationdelivery.ui.home.adpter

import android.annotation.SuppressLint
import com.drake.brv.BindingAdapter

internal class LocationCheckChanged(
    private val adapter: BindingAdapter
) : Function3<Int, Boolean, Boolean, Unit> {

    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(position: Int, checked: Boolean, allChecked: Boolean) {
        adapter.notifyDataSetChanged()
    }

}
