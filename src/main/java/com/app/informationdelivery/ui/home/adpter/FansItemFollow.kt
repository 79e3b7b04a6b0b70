/*
 * Handles a tap on a row's follow button. It calls addguanzhu with the row's cid, and on a "0"
 * result it sends a refresh event and toggles both the button and the model's ifguanzhu in place.
 * The RecyclerView only supplies the scope that the request runs in.
 */
package com.app.informationdelivery.ui.home.adpter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ItemFollowBinding
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.elvora.api.addguanzhu
import com.elvora.bean.DataListBean

class FansItemFollow(private val recyclerView: RecyclerView) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, pos: Int) {
        recyclerView.scopeNetLife {
            val dataListBean = viewHolder.getModel<DataListBean>()

            // cid must be non-null, because a null cid throws here before any request is made.
            val followResult = addguanzhu(dataListBean.cid!!)
            // Any other result leaves the row and the model unchanged.
            if (followResult.result == "0") {
                // The event goes out before the label check, so it is sent even when neither label
                // matches.
                sendEvent("cs", "tag_refresh_fragment_list")

                // 按当前按钮文字切换关注状态
                val binding = viewHolder.getBinding<ItemFollowBinding>()
                // The current label is the state: "关注" switches to unfollow, "取消关注" switches back,
                // and any other label is left alone. The model follows, so a rebound row keeps it.
                if (binding.tvFollow.text == "关注") {
                    dataListBean.ifguanzhu = "1"
                    binding.tvFollow.text = "取消关注"
                    binding.tvFollow.setTextColor(Color.parseColor("#333333"))
                    binding.tvFollow.setBackgroundResource(R.drawable.shape_rect_ededed_15dp)
                } else if (binding.tvFollow.text == "取消关注") {
                    dataListBean.ifguanzhu = "0"
                    binding.tvFollow.text = "关注"
                    binding.tvFollow.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.tvFollow.setBackgroundResource(R.drawable.shape_rect_main_15dp)
                }
            }

        }
    }
}
