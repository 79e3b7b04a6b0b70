/*
 * Binds a DataListBean to a follow row: a circular avatar, the name, and a button whose label and
 * colours depend on ifguanzhu.
 */
package com.app.informationdelivery.ui.home.adpter

import android.graphics.Color
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ItemFollowBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import com.elvora.extension.loadCircle

val FansItemBind: BindingAdapter.BindingViewHolder.() -> Unit = {
    val data = getModel<DataListBean>()
    val binding = getBinding<ItemFollowBinding>()
    binding.imgHead.loadCircle(data.touxiang)
    binding.tvName.text = data.name

    if (data.ifguanzhu == "0") {
        //粉丝列表
        binding.tvFollow.text = "关注"
        // Only the exact string "0" gets the white-on-main style, which is the same style
        // FansItemFollow sets when it toggles back.
        binding.tvFollow.setTextColor(Color.parseColor("#FFFFFF"))
        binding.tvFollow.setBackgroundResource(R.drawable.shape_rect_main_15dp)
    } else {
        // Every other value of ifguanzhu, null included, shows the grey unfollow style.
        binding.tvFollow.text = "取消关注"
        binding.tvFollow.setTextColor(Color.parseColor("#333333"))
        binding.tvFollow.setBackgroundResource(R.drawable.shape_rect_ededed_15dp)
    }
}
