/*
 * Opens the share dialog for a tapped row with the bound DataListBean's title and content; a null
 * field becomes the text "null" through toString.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.common.shareDialog
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

object DynamicListShareClick :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        viewId: Int
    ) {
        holder.context.shareDialog(
            (holder.model as DataListBean).title.toString(),
            (holder.model as DataListBean).content.toString()
        )

    }

}
