/*
 * Replaces both shared lists with a fresh media selection and adds no server items and no blank
 * slot. The callback gets the list first, then tag 2 goes out on "img_type" and the adapter
 * redraws.
 */
package com.app.informationdelivery.ui.home.adpter

import com.drake.channel.sendEvent
import com.elvora.utils.FileUtil
import com.luck.picture.lib.entity.LocalMedia

internal class PicksOnlyCallback (
    private val lastImageList1:ArrayList<LocalMedia>,
    private val imageList1:ArrayList<LocalMedia>,
    private val callback: (ArrayList<LocalMedia>) -> Unit,
    private val adapter:SelectImagesAdapter
): (ArrayList<LocalMedia>) -> Unit {
    override fun invoke(selectedMedia: ArrayList<LocalMedia>) {
        lastImageList1.clear()
        imageList1.clear()

        // Only index 0 is checked and an empty selection throws. A missing file has its path moved
        // under Movies by file name, so "/a/v.mp4" becomes "/storage/emulated/0/Movies/v.mp4".
        if (!FileUtil.isExist(selectedMedia[0].realPath)){
            selectedMedia[0].path = "/storage/emulated/0/Movies/${
                (selectedMedia[0].path.substring(
                    selectedMedia[0].path.lastIndexOf(
                        "/"
                    ) + 1
                ))
            }"
            lastImageList1.addAll(selectedMedia)
            imageList1.addAll(selectedMedia)
        }else{
            lastImageList1.addAll(selectedMedia)
            imageList1.addAll(selectedMedia)
        }

        callback.invoke(imageList1)

        sendEvent(2, "img_type")
        adapter.notifyDataSetChanged()
    }

}
