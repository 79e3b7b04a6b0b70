/*
 * Returns an Intent extension that puts the holder model's id under "id", read only when applied.
 */
package com.app.informationdelivery.ui.home.adpter

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

internal fun dynamicHomeListIntent(holder: BindingAdapter.BindingViewHolder) = fun Intent.() {
    putExtra("id", holder.getModel<DataListBean>().id)
}
