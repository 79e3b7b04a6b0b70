/*
 * Rebuilds both shared lists from the server items followed by a new image pick, after repointing
 * missing files to Pictures. The callback receives the list before any blank LocalMedia slot is
 * added. Tag 1 is then sent on "img_type" and the adapter redraws, so the adapter must read
 * imageList1 only after this returns.
 */
package com.app.informationdelivery.ui.home.adpter

import com.drake.channel.sendEvent
import com.elvora.utils.FileUtil
import com.luck.picture.lib.entity.LocalMedia
import kotlin.jvm.internal.Ref

internal class ServerImagesFirstCallback(
    private val lastImageList1: ArrayList<LocalMedia>,
    private val imageList1: ArrayList<LocalMedia>,
    private val httpImageList: ArrayList<LocalMedia>,
    private val callback: (ArrayList<LocalMedia>) -> Unit,
    private val canVideo: Ref.BooleanRef,
    private val maxSelect: Int,
    private val adapter: SelectImagesAdapter
) : (ArrayList<LocalMedia>) -> Unit {
    override fun invoke(selectedMedia: ArrayList<LocalMedia>) {
        var i = 0
        val length = selectedMedia.size
        while (i < length) {
            // Each missing file keeps its file name under Pictures, for example "/tmp/c.jpg"
            // becomes "/storage/emulated/0/Pictures/c.jpg". The entry is changed in place.
            if (!FileUtil.isExist(selectedMedia[i].realPath)) {
                selectedMedia[i].realPath = "/storage/emulated/0/Pictures/${
                    selectedMedia[i].realPath.substring(selectedMedia[i].realPath.lastIndexOf("/") + 1)
                }"
            }
            ++i
        }

        lastImageList1.clear()
        imageList1.clear()

        // Server items lead both lists and count toward maxSelect below.
        if (httpImageList.isNotEmpty()){
            imageList1.addAll(httpImageList)
            lastImageList1.addAll(httpImageList)
        }

        imageList1.addAll(selectedMedia)
        lastImageList1.addAll(selectedMedia)

        callback.invoke(imageList1)

        // Because && binds first, a blank slot is added when the images are below maxSelect, or
        // when the list is empty. A full list of 9 with maxSelect 9 gets none.
        if (!canVideo.element && imageList1.size < maxSelect || imageList1.size == 0
        ) {
            imageList1.add(LocalMedia())
        }

        sendEvent(1, "img_type")
        adapter.notifyDataSetChanged()
    }

}
