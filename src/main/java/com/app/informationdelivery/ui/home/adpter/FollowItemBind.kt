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
    // A null touxiang clears the avatar of a recycled row.
    binding.imgHead.loadCircle(data.touxiang)
    binding.tvName.text = data.name
}
