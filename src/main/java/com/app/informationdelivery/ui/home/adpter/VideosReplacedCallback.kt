package com.app.informationdelivery.ui.home.adpter

import com.drake.channel.sendEvent
import com.elvora.utils.FileUtil
import com.luck.picture.lib.entity.LocalMedia

/**
 * Video result handler that replaces both lists with the pick and never adds a placeholder.
 */
internal class VideosReplacedCallback(
    private val lastImageList1: ArrayList<LocalMedia>,
    private val imageList1: ArrayList<LocalMedia>,
    private val callback: Function1<ArrayList<LocalMedia>, Unit>,
    private val adapter: SelectImagesAdapter
) : Function1<ArrayList<LocalMedia>, Unit> {

    override fun invoke(p1: ArrayList<LocalMedia>) {
        lastImageList1.clear()
        imageList1.clear()
        // Needs at least one item: only p1[0] is checked, and an empty list throws. A missing file
        // gets a path and real path like "/storage/emulated/0/Movies/v.mp4".
        if (FileUtil.isExist(p1[0].realPath)) {
            lastImageList1.addAll(p1)
            imageList1.addAll(p1)
        } else {
            // A missing video is pointed at the shared Movies folder
            p1[0].path = "/storage/emulated/0/Movies/" + p1[0].path.substring(
                p1[0].path.lastIndexOf(
                    "/"
                ) + 1
            )
            p1[0].realPath = p1[0].path

            lastImageList1.addAll(p1)
            imageList1.addAll(p1)
        }

        callback.invoke(imageList1)
        sendEvent(2, "img_type")
        adapter.notifyDataSetChanged()
    }

}
