/*
 * Rebuilds the shared lists for a video pick. Items from httpImageList go first, then the picked
 * media. The first pick's path is pointed at the shared Movies folder when its real path does not
 * exist. After the owner callback, an empty placeholder is appended while below maxSelect, the
 * "img_type" event with value 2 is sent and the adapter redraws.
 */
package com.app.informationdelivery.ui.home.adpter

import com.drake.channel.sendEvent
import com.elvora.utils.FileUtil
import com.luck.picture.lib.entity.LocalMedia

internal class VideosPickedCallback(
    private val lastImageList1: ArrayList<LocalMedia>,
    private val imageList1: ArrayList<LocalMedia>,
    private val httpImageList: ArrayList<LocalMedia>,
    private val callback: Function1<ArrayList<LocalMedia>, Unit>,
    private val maxSelect: Int,
    private val adapter: SelectImagesAdapter
) : Function1<ArrayList<LocalMedia>, Unit> {

    override fun invoke(selectedMedia: ArrayList<LocalMedia>) {
        lastImageList1.clear()
        imageList1.clear()

        if (httpImageList.isNotEmpty()) {
            imageList1.addAll(httpImageList)
            lastImageList1.addAll(httpImageList)
        }

        // Requires a non-empty selection, since index 0 is read; only the first item is checked.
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

            // In this branch only path is rewritten; realPath keeps the location that was found
            // missing.
            lastImageList1.addAll(selectedMedia)
            imageList1.addAll(selectedMedia)
        }

        callback.invoke(imageList1)

        // Append an empty placeholder entry while more items may be selected
        if (imageList1.size < maxSelect || imageList1.size == 0) {
            // With maxSelect 2, one http item plus one video gives size 2, so no empty entry is
            // added.
            imageList1.add(LocalMedia())
        }

        sendEvent(2, "img_type")

        adapter.notifyDataSetChanged()
    }

}
