/*
 * Fills the help web page intent with the tapped row's title and its content, read from the
 * adapter at the holder's model position.
 */
package com.app.informationdelivery.ui.home.adpter

import android.content.Intent

import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

/**
 * 帮助列表跳转网页时传递的参数
 */
internal class HelpListStartExtras(
    private val setup:BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder
) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent){
        intent.putExtra("title",
            setup.getModel<DataListBean>(holder.modelPosition).title)
        // The row's content field is what goes under the url key.
        intent.putExtra("url",
            setup.getModel<DataListBean>(holder.modelPosition).content)
    }
}
