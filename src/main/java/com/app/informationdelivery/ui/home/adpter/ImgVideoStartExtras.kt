/*
 * Puts the tapped row's whole model, read as Serializable, into the player intent under video_url.
 */
package com.app.informationdelivery.ui.home.adpter

import android.content.Intent

import com.drake.brv.BindingAdapter

import java.io.Serializable

/**
 * 跳转视频播放时传递的参数
 */
internal class ImgVideoStartExtras(
    private val setup:BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder
) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent){
        // The extra holds the model object and not a url string, so the receiver must read it as
        // Serializable.
        intent.putExtra("video_url",
           setup.getModel<Serializable>(holder.modelPosition))
    }
}
