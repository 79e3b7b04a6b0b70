/*
 * Handles a tap on a help-list title by opening WebHtmlActivity. HelpListStartExtras fills the
 * launch intent with the data of the tapped row.
 */
package com.app.informationdelivery.ui.home.adpter

import com.drake.brv.BindingAdapter
import com.elvora.activity.WebHtmlActivity
import com.elvora.extension.start

/**
 * 帮助列表点击事件
 */
internal class HelpListOnClick(
    private val setup:BindingAdapter
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int){
        start<WebHtmlActivity>(holder.context){
            // Inside this block `this` is the Intent being built, so the extras are set before the
            // activity starts.
            HelpListStartExtras(setup,holder).invoke(this)
        }
    }
}
