/*
 * Handles a click that opens the image picker and merges its result into lists shared with
 * SelectImagesAdapter. It clears the shared canVideo flag, resets the image view, and asks
 * pictureSelect for only as many new picks as the server items leave room for. The result is
 * rebuilt with httpImageList in front into lastImageList1 and imageList1. The callback sees the
 * media before a blank LocalMedia slot may be appended, then tag 1 goes out on "img_type" and the
 * adapter redraws.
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

internal class AdapterSelectClickAction(
    private val canVideo: Ref.BooleanRef,
    private val imageView: ImageView?,
    private val gridImageView: GridImageView,
    private val selectList:ArrayList<LocalMedia>,
    private val activity: Activity,
    private val maxSelect:Int,
    private val httpImageList: ArrayList<LocalMedia>,
    private val lastImageList: ArrayList<ImageItem>,
    private val lastImageList1: ArrayList<LocalMedia>,
    private val imageList1: ArrayList<LocalMedia>,
    private val callback: (ArrayList<LocalMedia>) -> Unit,
    private val adapter: SelectImagesAdapter
) : () -> Unit {
    override fun invoke() {
        // Cleared first, so the picker gets false and the slot check at the end treats this list
        // as images only.
        canVideo.element = false
        imageView?.setImageResource(R.drawable.icon_image_add)
            gridImageView.context.pictureSelect(selectList,
                activity,
                canVideo.element,
                maxSelect-httpImageList.size,
                lastImageList
            ) {
                var i = 0
                val length = it.size
                while (i < length) {
                    if (!FileUtil.isExist(it[i].realPath)) {
                        // A missing file keeps only its name under Pictures, so "/data/x/a.jpg"
                        // becomes "/storage/emulated/0/Pictures/a.jpg". A path with no slash is
                        // kept whole, since lastIndexOf gives -1 and the substring starts at 0.
                        it[i].realPath = "/storage/emulated/0/Pictures/${
                            it[i].realPath.substring(it[i].realPath.lastIndexOf("/") + 1)
                        }"
                    }
                    ++i
                }
                // Server items (httpImageList) stay ahead of the new picks in both lists, so the
                // size check below counts them against maxSelect too.
                it.addAll(0, httpImageList)
                lastImageList1.run {
                    clear()
                    addAll(it)
                }
                imageList1.clear()

                imageList1.addAll(it)

                // Runs before the empty entry is added, so it sees media items only.
                callback.invoke(imageList1)
                // && binds before ||, so a blank slot is added below maxSelect, or whenever the
                // list is empty. With maxSelect 9 and 4 items, the list ends with 5 entries.
                if (!canVideo.element && imageList1.size < maxSelect || imageList1.size == 0
                ) {
                    imageList1.add(LocalMedia())
                }
                sendEvent(1, "img_type")
                adapter.notifyDataSetChanged()
            }
    }
}
