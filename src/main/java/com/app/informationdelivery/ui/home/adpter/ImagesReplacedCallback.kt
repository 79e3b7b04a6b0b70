/*
 * Replaces both shared lists with only the newly picked images and drops whatever they held
 * before. Picked files whose real path does not exist are first pointed at the shared Pictures
 * folder. The owner callback gets the list, an empty placeholder may then be appended, the
 * "img_type" event with value 1 is sent and the adapter redraws.
 */
package com.app.informationdelivery.ui.home.adpter

import com.drake.channel.sendEvent
import com.elvora.utils.FileUtil
import com.luck.picture.lib.entity.LocalMedia
import kotlin.jvm.internal.Ref

internal class ImagesReplacedCallback(
    private val lastImageList1: ArrayList<LocalMedia>,
    private val imageList1: ArrayList<LocalMedia>,
    private val callback: Function1<ArrayList<LocalMedia>, Unit>,
    private val canVideo: Ref.BooleanRef,
    private val maxSelect: Int,
    private val adapter: SelectImagesAdapter
) : Function1<ArrayList<LocalMedia>, Unit> {

    override fun invoke(selectedMedia: ArrayList<LocalMedia>) {
        // Files missing at their real path are pointed at the shared Pictures folder
        for (j in 0 until selectedMedia.size) {
            if (!FileUtil.isExist(selectedMedia[j].realPath)) {
                selectedMedia[j].realPath =
                    "/storage/emulated/0/Pictures/" + selectedMedia[j].realPath.substring(
                        selectedMedia[j].realPath.lastIndexOf(
                            "/"
                        ) + 1
                    )
            }
        }

        // No items from any other list are kept here, so both lists equal selectedMedia until the
        // placeholder is added.
        lastImageList1.clear()
        lastImageList1.addAll(selectedMedia)
        imageList1.clear()
        imageList1.addAll(selectedMedia)
        callback.invoke(imageList1)

        // Append an empty placeholder entry while more items may be selected
        if ((!canVideo.element && imageList1.size < maxSelect) || imageList1.size == 0) {
            // With maxSelect 4 and three picked images, size 3 is below 4, so the empty entry is
            // added and the adapter shows four rows.
            imageList1.add(LocalMedia())
        }

        sendEvent(1, "img_type")

        adapter.notifyDataSetChanged()
    }

}
