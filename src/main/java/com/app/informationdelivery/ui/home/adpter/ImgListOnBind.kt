/*
 * Binds one path to a thumbnail cell. It makes the cell a square of the given width, loads a
 * rounded image, and shows a play icon for .mp4 paths. When a full list is given, only the first
 * six cells stay visible, and the sixth shows a "+N" badge for the rest.
 */
package com.app.informationdelivery.ui.home.adpter

import android.view.ViewGroup
import android.widget.LinearLayout
import com.app.informationdelivery.databinding.ItemImgBinding
import com.drake.brv.BindingAdapter
import com.elvora.extension.applyVisible
import com.elvora.extension.gone
import com.elvora.extension.loadRound
import com.elvora.extension.visible

internal class ImgListOnBind(private val width: Int, private val imgListAll: ArrayList<String>?) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<String>()
        val binding = holder.getBinding<ItemImgBinding>()
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Width and height take the same value, so each cell is square.
        params.width = width
        params.height = width
        params.setMargins(10, 10, 10, 10)
        binding.rl.layoutParams = params
        binding.img.loadRound(model, 10, true)
        // Only .mp4, which opens the player, shows the play icon.
        if (!model.endsWith(".mp4")) {
            binding.ivVideo.gone()
        } else {
            binding.ivVideo.visible()
        }
        if (!imgListAll.isNullOrEmpty()) {
            // 前6张图片之外的隐藏显示
            if (holder.modelPosition == 5) {
                // 从第7张开始截取
                if (imgListAll.size > 6) {
                    // Example: with 9 paths, the sixth cell (position 5) reads "+3".
                    binding.tvCount.visible()
                    // 减去6得到剩下的数量
                    binding.tvCount.text = "+${imgListAll.size - 6}"
                } else {
                    binding.tvCount.gone()
                }
            } else {
                binding.tvCount.gone()
            }
            // 判断有多少张图片，只缩略前6张
            binding.rl.applyVisible(holder.modelPosition < 6)
        } else {
            // Without a full list, no cell is hidden and no badge is shown.
            binding.tvCount.gone()
        }
    }
}
