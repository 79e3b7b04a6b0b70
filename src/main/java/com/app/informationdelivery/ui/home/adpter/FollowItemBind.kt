package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.databinding.ItemFollowBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import com.elvora.extension.loadCircle

/**
 * Only avatar and name are bound; tvFollow keeps what its layout defines.
 */
val FollowItemBind: BindingAdapter.BindingViewHolder.() -> Unit = {
    val data = getModel<DataListBean>()
    val binding = getBinding<ItemFollowBinding>()
    data.touxiang?.let {
        // A null touxiang skips the image load.
        binding.imgHead.loadCircle(it)
    }
    binding.tvName.text = data.name
}
