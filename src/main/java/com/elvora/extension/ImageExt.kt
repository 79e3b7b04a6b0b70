/*
 * Glide loaders that fill an ImageView: plain, circle-cropped from a URL or a Bitmap, and
 * rounded-corner loads. Each request is tied to the view's lifecycle through Glide.with(this).
 */
package com.elvora.extension

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

fun ImageView.load(url: String?) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadCircle(url: String?) {
    Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(this)
}

fun ImageView.loadCircleBitmap(bitmap: Bitmap) {
    Glide.with(this).load(bitmap).apply(RequestOptions.circleCropTransform()).into(this)
}

/** Rounded corners of radius dp, cropped to the view when centerCrop; placeholder also stands in on error. */
fun ImageView.loadRound(url: String?, radius: Int, centerCrop: Boolean, placeholder: Int = 0) {
    // The dp radius becomes pixels, with a floor of 1 because Glide's RoundedCorners rejects a
    // radius of zero: 8 dp at density 3 gives 24 px, and 0 dp gives 1 px.
    val corners = RoundedCorners(context.dp2px(radius.toFloat()).toInt().coerceAtLeast(1))
    // CenterCrop runs before the corners, so they are cut from the cropped frame.
    var options = if (centerCrop) RequestOptions().transform(CenterCrop(), corners) else RequestOptions().transform(corners)
    if (placeholder != 0) options = options.placeholder(placeholder).error(placeholder)
    Glide.with(this).load(url).apply(options).into(this)
}

/** A video file's first frame, with rounded corners. */
fun ImageView.loadVideoRoundWith(url: String?, radius: Int, centerCrop: Boolean) =
    loadRound(url, radius, centerCrop)
