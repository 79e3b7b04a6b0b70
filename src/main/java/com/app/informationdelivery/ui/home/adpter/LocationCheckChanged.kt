package com.app.informationdelivery.ui.home.adpter

import android.annotation.SuppressLint
import com.drake.brv.BindingAdapter

/**
 * Any check change redraws all rows so every check mark is refreshed.
 */
internal class LocationCheckChanged(
    private val thisSetup: BindingAdapter
) : Function3<Int, Boolean, Boolean, Unit> {

    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(p1: Int, p2: Boolean, p3: Boolean) {
        thisSetup.notifyDataSetChanged()
    }

}
