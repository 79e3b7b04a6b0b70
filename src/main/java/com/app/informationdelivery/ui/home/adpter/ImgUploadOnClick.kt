/*
 * Handles a click on an image-list row by previewing images or playing video, depending on the
 * type given at construction. It reads the adapter's full model list on each click, so the preview
 * covers every row, and it does nothing when that list is null or empty. Types 1, 2 and 4 read
 * DataListBean URLs, and types 3 and 5 read Strings and skip videos. Type 6 always opens
 * MediaPlayActivity with the clicked string under the video_url extra.
 */
package com.app.informationdelivery.ui.home.adpter

import android.app.Activity
import com.app.informationdelivery.databinding.ItemImgListBinding
import com.drake.brv.BindingAdapter
import com.elvora.activity.MediaPlayActivity
import com.elvora.bean.DataListBean
import com.elvora.extension.preview
import com.elvora.extension.start
import kotlin.jvm.functions.Function2

class ImgUploadOnClick(private val thisSetup: BindingAdapter,private val type: Int) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val list= arrayListOf<String>()
        if(!thisSetup.models.isNullOrEmpty()){
            when(type){
                1,2,4->{
                    // Every model's URL goes into the list, so the clicked position is also its
                    // preview index.
                    for (index in 0 until thisSetup.models!!.size) list.add((thisSetup.models!![index] as DataListBean).imgUrl!!)
                    (holder.binding as ItemImgListBinding).img.preview(holder.context as Activity,holder.modelPosition,list)
                }
                3,5->{ //视频直接播放，图片预览时跳过视频
                    // A clicked string ending in .mp4 is played rather than previewed, and the
                    // method returns early.
                    if ( (thisSetup.getModel<String>(holder.modelPosition)).endsWith(".mp4")){
                        holder.context.start(MediaPlayActivity::class.java){
                            putExtra("video_url", thisSetup.getModel<String>(holder.modelPosition))
                        }
                        return
                    }
                    for (index in 0 until thisSetup.models!!.size) {
                        if (!(thisSetup.models!![index] as String).endsWith(".mp4"))
                            list.add((thisSetup.models!![index] as String))
                    }
                    //跳过视频后，点击项在预览列表中的下标
                    val previewIndex = thisSetup.models!!.take(holder.modelPosition).count { !(it as String).endsWith(".mp4") }
                    (holder.binding as ItemImgListBinding).img.preview(holder.context as Activity,previewIndex,list)
                }
                6->{
                    holder.context.start(MediaPlayActivity::class.java){
                        putExtra("video_url", thisSetup.getModel<String>(holder.modelPosition))
                    }
                }
            }

        }
    }
}
