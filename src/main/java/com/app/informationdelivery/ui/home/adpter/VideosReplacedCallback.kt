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

    override fun invoke(selectedMedia: ArrayList<LocalMedia>) {
        lastImageList1.clear()
        imageList1.clear()
        // Needs at least one item: only the first is checked, and an empty list throws. A missing file
        // gets a path and real path like "/storage/emulated/0/Movies/v.mp4".
        if (FileUtil.isExist(selectedMedia[0].realPath)) {
            lastImageList1.addAll(selectedMedia)
            imageList1.addAll(selectedMedia)
        } else {
            // A missing video is pointed at the shared Movies folder
            selectedMedia[0].path = "/storage/emulated/0/Movies/" + selectedMedia[0].path.substring(
                selectedMedia[0].path.lastIndexOf(
                    "/"
                ) + 1
            )
            selectedMedia[0].realPath = selectedMedia[0].path

            lastImageList1.addAll(selectedMedia)
            imageList1.addAll(selectedMedia)
        }

        callback.invoke(imageList1)
        sendEvent(2, "img_type")
        adapter.notifyDataSetChanged()
    }

}
