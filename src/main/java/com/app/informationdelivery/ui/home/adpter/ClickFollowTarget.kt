/*
 * Follow click that hands the row to ClickFollowAuthor, so the request, the cid sent and the
 * success event are all that class's.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.net.utils.scopeNetLife

class ClickFollowTarget(private val recyclerView: RecyclerView) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        recyclerView.scopeNetLife {
            // The incoming position is not forwarded; followTarget passes
            // holder.bindingAdapterPosition.
            followTarget(holder, recyclerView)
        }
    }
}

/** The row's follow request, as ClickFollowAuthor sends it. */
private fun followTarget(holder: BindingAdapter.BindingViewHolder, recyclerView: RecyclerView) =
    ClickFollowAuthor(recyclerView)(holder, holder.bindingAdapterPosition)
