/*
 * Binds one cell of an image grid that shows at most six items. Each cell is a width-by-width
 * square holding a rounded image. The sixth cell carries a "+N" badge counting the images beyond
 * six, so imgListAll (the full list) is used only for that count.
 */
package com.app.informationdelivery.ui.home.adpter

import android.view.ViewGroup
import android.widget.LinearLayout

import com.app.informationdelivery.databinding.ItemImgBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import com.elvora.extension.applyVisible
import com.elvora.extension.gone
import com.elvora.extension.loadRound
import com.elvora.extension.visible

import java.util.ArrayList

/**
 * 加载图片
 */
internal class ImgBind(private val width:Int,private val imgListAll:ArrayList<DataListBean>) : Function1<BindingAdapter.BindingViewHolder,Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<DataListBean>()
        val binding = holder.getBinding<ItemImgBinding>()

        // Fresh LinearLayout params replace whatever the item layout had, so the parent of rl must
        // accept LinearLayout params.
        val layoutParams  =  LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.width=width
        layoutParams.height=width
        binding.rl.layoutParams = layoutParams

        model.imgUrl?.let {
            binding.img.loadRound(it,10,true)
        }
        // Position 5 is the sixth cell. With 9 images it shows "+3"; with 6 or fewer the badge is
        // hidden.
        if (holder.modelPosition==5){
            if (imgListAll.size>6){
                binding.tvCount.visible()
                binding.tvCount.text="+"+(imgListAll.size-6)
            }else{
                binding.tvCount.gone()
            }

        }else{
            // The badge is hidden on every other cell because recycled views may still show it
            // from an earlier bind.
            binding.tvCount.gone()
        }

        // Cells at position 6 and beyond stay bound but are hidden, so the adapter can hold more
        // models than it shows.
        binding.rl.applyVisible(holder.modelPosition < 6)

    }

}
