/*
 * Binds one image-list row for a BindingAdapter, choosing the branch by the type given at
 * construction. Every branch casts the holder's binding to ItemImgListBinding and makes the rl
 * container a square. The square's side is one third of the screen width less a per-type dp
 * margin, and the branch then fills the image. Types 1, 2 and 4 read DataListBean models and may
 * show a local resource or a URL, while types 3, 5 and 6 read String models. Types 1 and 4 also
 * look at the adapter's whole model list to decide whether an item is a placeholder. Any other
 * type leaves the row untouched.
 */
package com.app.informationdelivery.ui.home.adpter

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ItemImgListBinding
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import com.elvora.extension.dp2px
import com.elvora.extension.gone
import com.elvora.extension.loadRound
import com.elvora.extension.screenWidth
import com.elvora.extension.visible
import kotlin.jvm.functions.Function1

//按type绑定图片列表项
class ImgUploadOnBind(private val type: Int, private val thisSetup: BindingAdapter) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when(type){
            1->{
                val itemBind = holder.getModel<DataListBean>()
                val bind = (holder.binding as ItemImgListBinding)
                // Worked example: if screenWidth gives 1080 and dp2px(94f) gives 282, side is
                // (1080 - 282) / 3 = 266 pixels, used for both width and height.
                val side = ((screenWidth((holder.context as Activity)) - holder.context.dp2px(94f)) / 3).toInt()
                val lp= LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.width = side
                lp.height = side
                bind.rl.layoutParams=lp
                // Shown first because a recycled holder may have had it hidden by the placeholder
                // branch below.
                bind.removeImage.visible()
                /**
                 * 如果有9张图了 判断第8个位置是否是资源
                 */
                if (thisSetup.models!=null&&thisSetup.models!!.size==9&&(thisSetup.models!![7] as DataListBean).imgResource==null){
                    bind.rl.layoutParams=lp
                    if (itemBind.imgUrl?.contains(".mp4") == true) bind.ivVideo.visible() else bind.ivVideo.gone()
                    itemBind.imgUrl?.let { bind.img.loadRound(it,10,true) }
                }else{
                    // Otherwise the last two positions count as placeholders: with five models,
                    // positions 3 and 4 lose the delete and video icons and show their local
                    // resource.
                    if (holder.modelPosition>=thisSetup.models?.size?.minus(2)!!){ //占位图隐藏删除按钮
                        bind.removeImage.gone()
                        bind.ivVideo.gone()
                        if (itemBind.imgResource!=null) bind.img.setImageResource(itemBind.imgResource)
                    }else{
                        // The video icon depends on the URL containing .mp4 anywhere, not only at
                        // its end.
                        if (itemBind.imgUrl?.contains(".mp4") == true) bind.ivVideo.visible() else bind.ivVideo.gone()
                        itemBind.imgUrl?.let { bind.img.loadRound(it,10,true) }
                    }
                }

            }
            2->{
                val itemBind = holder.getModel<DataListBean>()
                val bind = (holder.binding as ItemImgListBinding)
                // Same square sizing with a 152dp margin; this type never changes the delete
                // button's visibility.
                val side = ((screenWidth((holder.context as Activity)) - holder.context.dp2px(152f)) / 3).toInt()
                val lp= LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.width = side
                lp.height = side
                bind.rl.layoutParams=lp
                itemBind.imgUrl?.let {
                    if (it.contains(".mp4")) bind.ivVideo.visible()else bind.ivVideo.gone()
                    // The upload icon drawable is passed as the extra fourth argument to
                    // loadRound.
                    bind.img.loadRound(it,10,true,R.drawable.icon_upload_image)
                }
            }
            3->{
                val itemBind = holder.getModel<String>()
                val bind = (holder.binding as ItemImgListBinding)
                val side = ((screenWidth((holder.context as Activity)) - holder.context.dp2px(64f)) / 3).toInt()
                val lp= LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.width = side
                lp.height = side
                bind.rl.layoutParams=lp
                if (itemBind.contains(".mp4")) bind.ivVideo.visible()else bind.ivVideo.gone()
                // A value that starts with a quote loses its first and last characters, so a
                // quoted a.jpg loads as a.jpg.
                if (itemBind.startsWith("\"")) {
                    bind.img.loadRound(itemBind.substring(1,itemBind.length-1), 10, true)
                } else {
                    bind.img.loadRound(itemBind,10,true)
                }
            }
            4->{
                val itemBind = holder.getModel<DataListBean>()
                val bind = (holder.binding as ItemImgListBinding)
                val side = ((screenWidth((holder.context as Activity)) - holder.context.dp2px(94f)) / 3).toInt()
                val lp= LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.width = side
                lp.height = side
                bind.rl.layoutParams=lp
                // Only the last model, when it carries a resource, is drawn from that resource;
                // every other row loads its URL.
                if (thisSetup.models!=null&&thisSetup.models!!.size-1==holder.modelPosition&&(thisSetup.models!![holder.modelPosition] as DataListBean).imgResource!=null){ //如果是多出来的一张图片
                    if (itemBind.imgResource!=null) bind.img.setImageResource(itemBind.imgResource)
                }else{
                    itemBind.imgUrl?.let { bind.img.loadRound(it,10,true) }
                }
            }
            5->{
                val itemBind = holder.getModel<String>()
                val bind = (holder.binding as ItemImgListBinding)
                val side = ((screenWidth((holder.context as Activity)) - holder.context.dp2px(104f)) / 3).toInt()
                val lp= LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.width = side
                lp.height = side
                bind.rl.layoutParams=lp
                // Same quote stripping as type 3, but the video icon is left as it is.
                if (itemBind.startsWith("\"")) {
                    bind.img.loadRound(itemBind.substring(1,itemBind.length-1), 10, true)
                } else {
                    bind.img.loadRound(itemBind,10,true)
                }
            }
            6->{ //视频缩略图
                val itemBind = holder.getModel<String>()
                val bind = (holder.binding as ItemImgListBinding)
                val side = ((screenWidth((holder.context as Activity)) - holder.context.dp2px(64f)) / 3).toInt()
                val lp= LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.width = side
                lp.height = side
                bind.rl.layoutParams=lp
                // The video icon is always shown here, whatever the string holds.
                bind.ivVideo.visible()
                if (itemBind.startsWith("\"")) {
                    bind.img.loadRound(itemBind.substring(1,itemBind.length-1), 10, true)
                } else {
                    // Unquoted strings go through getBitmapFormUrl and are loaded with Glide
                    // rather than loadRound.
                    Glide.with(holder.context).load(getBitmapFormUrl(itemBind)).into(bind.img)
                }

            }
        }

    }

}
