/*
 * Puts the tapped holder's path into the player's launch intent under "video_url", reading it from
 * the adapter when the intent is built.
 */
package com.app.informationdelivery.ui.home.adpter

import android.content.Intent
import com.drake.brv.BindingAdapter

internal class ImgListStartVideo(private val adapter: BindingAdapter, private val holder:BindingAdapter.BindingViewHolder) :
    (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        val videoUrl = adapter.getModel<String>(holder.modelPosition)
        intent.putExtra("video_url",videoUrl)
    }
}
