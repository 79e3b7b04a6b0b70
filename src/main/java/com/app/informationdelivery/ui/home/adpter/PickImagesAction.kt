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

/**
 * Runs as a no-argument callback and shares the mode flag and selection lists with its caller by
 * mutating them in place.
 */
internal class PickImagesAction(
    private val canVideo: Ref.BooleanRef,
    private val imageView: ImageView?,
    private val gridView: GridImageView,
    private val selectList: ArrayList<LocalMedia>,
    private val activity: Activity,
    private val maxSelect: Int,
    private val httpImageList: ArrayList<LocalMedia>,
    private val lastImageItems: ArrayList<ImageItem>,
    private val lastSelectedList: ArrayList<LocalMedia>,
    private val imageList: ArrayList<LocalMedia>,
    private val callback: (ArrayList<LocalMedia>) -> Unit,
    private val adapter: SelectImagesAdapter
) : () -> Unit {
    override fun invoke() {
        // Image mode must be set before the picker opens, because the flag's value is what is
        // passed to it.
        canVideo.element = false
        imageView?.setImageResource(R.drawable.icon_image_add)
        gridView.context.pictureSelect(
            selectList,
            activity,
            canVideo.element,
            maxSelect - httpImageList.size,
            lastImageItems
        ) {
            it.indices.forEach { i ->
                // Files missing at their recorded path are looked up in the public Pictures folder
                if (!FileUtil.isExist(it[i].realPath)) {
                    it[i].realPath = "/storage/emulated/0/Pictures/" +
                        it[i].realPath.substring(it[i].realPath.lastIndexOf("/") + 1)
                }
            }
            // Server items (httpImageList) stay ahead of the new picks, so the limit below counts
            // them too.
            it.addAll(0, httpImageList)
            lastSelectedList.clear()
            lastSelectedList.addAll(it)
            imageList.clear()
            imageList.addAll(it)
            // Runs before the empty add slot is appended, so the list holds only media items at
            // this point.
            callback.invoke(imageList)
            // An empty LocalMedia is the add slot, shown while under the limit or when nothing is
            // selected.
            if ((!canVideo.element && imageList.size < maxSelect) || imageList.size == 0) {
                imageList.add(LocalMedia())
            }
            sendEvent(1, "img_type")
            adapter.notifyDataSetChanged()
        }
    }
}
