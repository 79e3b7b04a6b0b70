/*
 * Copies the picked media into both shared lists as given, with no path checks, hands the list to
 * the owner callback and redraws the adapter; no "img_type" event is sent.
 */
package com.app.informationdelivery.ui.home.adpter

import com.luck.picture.lib.entity.LocalMedia
import com.ypx.imagepicker.bean.ImageItem
import kotlin.jvm.internal.Ref

internal class MediaPickedCallback(
    private val lastImageList1: ArrayList<LocalMedia>,
    private val imageList1: ArrayList<LocalMedia>,
    private val callback: Function1<ArrayList<LocalMedia>, Unit>,
    private val canVideo: Ref.BooleanRef,
    private val imageList: ArrayList<ImageItem>,
    private val maxSelect: Int,
    private val adapter: SelectImagesAdapter
) : Function1<ArrayList<LocalMedia>, Unit> {

    override fun invoke(selectedMedia: ArrayList<LocalMedia>) {
        lastImageList1.clear()
        lastImageList1.addAll(selectedMedia)
        imageList1.clear()
        imageList1.addAll(selectedMedia)
        callback.invoke(imageList1)

        // Append an empty placeholder entry while more items may be selected
        if ((!canVideo.element && imageList.size < maxSelect) || imageList.size == 0) {
            // The test counts imageList, the ImageItem list, not imageList1, so how many items
            // were just picked has no effect on whether the empty entry is added.
            imageList1.add(LocalMedia())
        }

        adapter.notifyDataSetChanged()
    }

}
