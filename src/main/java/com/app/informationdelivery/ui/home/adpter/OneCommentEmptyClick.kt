/*
 * A stateless singleton click handler that ignores its holder and position and returns with no
 * effect.
 */
package com.app.informationdelivery.ui.home.adpter

import com.drake.brv.BindingAdapter

/**
 * @Description: 点击不做处理
 */
internal object OneCommentEmptyClick : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
    }
}
