/*
 * Opens PictureSelector screens that draw thumbnails through the shared GlideEngine. One is a
 * full-screen preview over a list of strings; the other is a gallery picker whose confirmed
 * selection goes to a callback. Both start from the Activity argument.
 */
package com.elvora.extension

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.elvora.utils.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ypx.imagepicker.bean.ImageItem

/** Full-screen preview of urls (remote or local paths), opened at position. */
fun ImageView.preview(activity: Activity, position: Int, urls: ArrayList<String>) {
    // Each string is wrapped by LocalMedia.generateHttpAsLocalMedia, so remote URLs and local
    // paths both work. The false argument hides the delete action, and position picks the first
    // page shown.
    PictureSelector.create(activity).openPreview()
        .setImageEngine(GlideEngine.createGlideEngine())
        .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
            override fun onPreviewDelete(position: Int) {}
            override fun onLongPressDownload(context: Context, media: LocalMedia) = false
        })
        .startActivityPreview(position, false, ArrayList(urls.map { LocalMedia.generateHttpAsLocalMedia(it) }))
}

/** Gallery picker: videos when canVideo, else images; up to maxSelect, selectList pre-selected. */
fun Context.pictureSelect(
    selectList: ArrayList<LocalMedia>,
    activity: Activity,
    canVideo: Boolean,
    maxSelect: Int,
    lastImageList: ArrayList<ImageItem>,
    callback: (ArrayList<LocalMedia>) -> Unit
) {
    // Single mode is used when maxSelect is 1, multiple mode otherwise. selectList marks the items
    // already chosen, so reopening the picker shows them ticked.
    PictureSelector.create(activity)
        .openGallery(if (canVideo) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
        .setImageEngine(GlideEngine.createGlideEngine())
        .setSelectionMode(if (maxSelect == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
        .setMaxSelectNum(maxSelect)
        .setSelectedData(selectList)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) = callback(result)
            // Cancelling does nothing, so callback runs only when the user confirms a selection.
            override fun onCancel() {}
        })
}
