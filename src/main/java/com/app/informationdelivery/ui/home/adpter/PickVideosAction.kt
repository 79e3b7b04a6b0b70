/*
 * Switches the shared selection into video mode, opens the picker and replaces the shared lists
 * with what was picked. canVideo, lastSelectedList and imageList are shared with the caller; they
 * are cleared before the picker opens and again when it returns. The result callback then hands
 * the list to callback, posts event 2 on "img_type" and refreshes the adapter. Unlike
 * PickImagesAction, it adds no empty add slot and does not put httpImageList ahead of the picks.
 */
package com.app.informationdelivery.ui.home.adpter

import android.app.Activity
import android.widget.ImageView
import com.app.informationdelivery.R
import com.drake.channel.sendEvent
import com.elvora.extension.pictureSelect
import com.elvora.utils.FileUtil
import com.elvora.widget.GridImageView
import com.luck.picture.lib.entity.LocalMedia
import com.ypx.imagepicker.bean.ImageItem
import kotlin.jvm.internal.Ref

internal class PickVideosAction(
    private val canVideo: Ref.BooleanRef,
    private val lastSelectedList: ArrayList<LocalMedia>,
    private val imageList: ArrayList<LocalMedia>,
    private val imageView: ImageView?,
    private val gridView: GridImageView,
    private val selectList: ArrayList<LocalMedia>,
    private val activity: Activity,
    private val maxSelect: Int,
    private val httpImageList: ArrayList<LocalMedia>,
    private val lastImageItems: ArrayList<ImageItem>,
    private val callback: (ArrayList<LocalMedia>) -> Unit,
    private val adapter: SelectImagesAdapter
) : () -> Unit {
    override fun invoke() {
        canVideo.element = true
        lastSelectedList.clear()
        imageList.clear()
        imageView?.setImageResource(R.drawable.icon_image_add)
        // The picker limit leaves room for server items, for example 9 - 2 = 7.
        gridView.context.pictureSelect(
            selectList,
            activity,
            canVideo.element,
            maxSelect - httpImageList.size,
            lastImageItems
        ) {
            lastSelectedList.clear()
            imageList.clear()
            // Only the first picked item is checked; any others are added as they are.
            if (FileUtil.isExist(it[0].realPath)) {
                lastSelectedList.addAll(it)
                imageList.addAll(it)
            } else {
                // A missing video is looked up in the public Movies folder
                it[0].path =
                    "/storage/emulated/0/Movies/" + it[0].path.substring(it[0].path.lastIndexOf("/") + 1)
                // The rebuilt path is copied to realPath, for example "/x/clip.mp4" becomes
                // "/storage/emulated/0/Movies/clip.mp4" for both fields.
                it[0].realPath = it[0].path
                lastSelectedList.addAll(it)
                imageList.addAll(it)
            }
            callback.invoke(imageList)
            sendEvent(2, "img_type")
            adapter.notifyDataSetChanged()
        }
    }
}
