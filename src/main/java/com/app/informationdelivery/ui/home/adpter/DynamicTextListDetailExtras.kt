/*
 * Writes the captured holder's model id into the given Intent as "id". The model is read when the
 * Intent is filled, not at construction.
 */
package com.app.informationdelivery.ui.home.adpter

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

internal class DynamicTextListDetailExtras(private val holder: BindingAdapter.BindingViewHolder) :
    (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("id", holder.getModel<DataListBean>().id)
    }
}
