/*
 * Handles a tap on an image-grid cell. A row whose url ends in .mp4 opens MediaPlayActivity with
 * extras from ImgVideoStartExtras. Any other row opens a preview of every non-video url in
 * imgListAll. Because the preview list leaves out videos, the tapped index is shifted down by one
 * for each video before it.
 */
package com.app.informationdelivery.ui.home.adpter

import android.app.Activity

import com.app.informationdelivery.databinding.ItemImgBinding
import com.drake.brv.BindingAdapter
import com.elvora.activity.MediaPlayActivity
import com.elvora.bean.DataListBean
import com.elvora.extension.preview
import com.elvora.extension.start

import java.util.ArrayList

/**
 * 图片列表点击事件：视频跳转播放，图片打开预览
 */
internal class ImgOnClick(
    private val setup:BindingAdapter,
    private val imgListAll:ArrayList<DataListBean>
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int){
        val imgUrlList = ArrayList<String>()
        var previewIndex=holder.modelPosition
        // A tap does nothing when the adapter holds no models.
        if(!setup.models.isNullOrEmpty()){
            if (setup.getModel<DataListBean>(holder.modelPosition).imgUrl!!.endsWith(".mp4")){
                start<MediaPlayActivity>(holder.context){
                    ImgVideoStartExtras(setup,holder).invoke(this)
                }
            }else{
                // Every imgUrl must be non-null, or the !! throws. Example: tap position 3 with a
                // video at 1, and the list becomes items 0, 2, 3 while previewIndex becomes 2,
                // which points at item 3.
                for (i in 0 until imgListAll.size){
                    if (!imgListAll[i].imgUrl!!.endsWith(".mp4")){
                        imgUrlList.add(imgListAll[i].imgUrl!!)
                    }else if (i < holder.modelPosition){
                        // 预览列表不含视频，点击位置之前的视频需扣除
                        previewIndex--
                    }
                }
                // holder.context is cast to Activity, so the list must be built with an Activity
                // context.
                holder.getBinding<ItemImgBinding>().img.preview(holder.context as Activity,previewIndex,imgUrlList)
            }

        }
    }
}
