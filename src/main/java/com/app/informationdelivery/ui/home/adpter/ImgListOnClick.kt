/*
 * Handles a tap on a thumbnail. A .mp4 path opens the media player activity, and ImgListStartVideo
 * puts the path into its intent. Any other path opens an image preview. The preview list holds
 * only non-.mp4 paths, taken from the full list when one is given and otherwise from the adapter's
 * own models. The starting index is shifted to match that list.
 */
package com.app.informationdelivery.ui.home.adpter

import android.app.Activity
import com.app.informationdelivery.databinding.ItemImgBinding
import com.drake.brv.BindingAdapter
import com.elvora.activity.MediaPlayActivity
import com.elvora.extension.preview
import com.elvora.extension.start

internal class ImgListOnClick(private val adapter: BindingAdapter, private val imgListAll: java.util.ArrayList<String>?) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val list: java.util.ArrayList<String> = ArrayList()
        // Lowered once per .mp4 entry before the tapped one, since those are left out of the preview
        // list. For example, clicking index 3 with one .mp4 at index 1 previews index 2.
        var previewIndex = holder.modelPosition
        // The tapped path always comes from the adapter, even when a full list is given.
        val path = adapter.getModel<String>(holder.modelPosition)
        if (path.endsWith(".mp4")) {
            holder.context.start(MediaPlayActivity::class.java, ImgListStartVideo(adapter, holder))
        }else{
            if (!imgListAll.isNullOrEmpty()) {
                for (t in imgListAll.indices) {
                    if (!imgListAll[t].endsWith(".mp4")) {
                        list.add(imgListAll[t])
                    } else if (t < holder.modelPosition) {
                        previewIndex -= 1
                    }
                }
            } else {
                for (t in adapter.models!!.indices) {
                    if (!(adapter.models!![t] as String).endsWith(".mp4")) {
                        list.add(adapter.models!![t] as String)
                    } else if (t < holder.modelPosition) {
                        previewIndex -= 1
                    }
                }
            }
            // The preview needs an Activity, so the holder's context is cast to one.
            holder.getBinding<ItemImgBinding>().img.preview(
                holder.context as Activity,
                previewIndex,
                list
            )
        }
    }
}
