/*
 * Sets up the message list adapter with one DataListBean item type in single-selection mode. Each
 * row's title, comment and post preview are bound according to pltype and whether the post text is
 * empty. A tap on the preview opens the post's detail page by dongtaiid, or toasts that the post
 * is gone.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ItemMessageDynamicBinding
import com.app.informationdelivery.ui.home.tab1.activity.DynamicDetailAct
import com.drake.brv.BindingAdapter
import com.drake.tooltip.toast
import com.elvora.bean.DataListBean
import com.elvora.extension.gone
import com.elvora.extension.start
import com.elvora.extension.visible

internal object DynamicMessageListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {

        adapter.addType<DataListBean>(R.layout.item_message_dynamic)

        adapter.singleMode = true
        // 配置item绑定
        adapter.onBind {
            val data = getModel<DataListBean>()
            getBinding<ItemMessageDynamicBinding>().apply {
                //item标题
                tvTitle.text = data.title
                //item主体
                tvContent.run { text = "评论内容" + data.content }
                //动态展示内容
                if (data.dcontent.isNullOrEmpty()) {
                    // An empty or null dcontent means the post was deleted, so a placeholder is
                    // shown.
                    tvMessage.run { text = "该动态已删除" }
                } else {
                    tvMessage.run { text = data.dcontent }
                }
                // Both branches re-show tvContent because rows are recycled, and a view hidden by
                // a "2" row would stay hidden. For example, pltype "2" with content "ok" shows
                // "ok" as the title and hides tvContent.
                if (data.pltype == "1") {
                    tvContent.run { visible() }
                } else if (data.pltype == "2") {
                    tvTitle.run { text =data.content }

                    tvContent.run { gone() }
                } else {
                    tvContent.run { visible() }
                }

            }
        }
        // 配置子View的点击回调
        adapter.onClick(R.id.tvMessage) {
            // This repeats the binding check, so tapping the placeholder only shows a toast.
            if (getModel<DataListBean>().dcontent.isNullOrEmpty()){
                toast("该动态已删除")
            } else {
                context.start(DynamicDetailAct::class.java) {
                    // Unlike the other item clicks, this uses dongtaiid, the post's id, rather
                    // than the row's own id.
                    putExtra("id", getModel<DataListBean>().dongtaiid)

                }
            }

        }

    }
}
