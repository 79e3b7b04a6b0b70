/*
 * Rebuilds the two image lists it shares with the adapter after a pick. Picked items whose real
 * path does not exist have it rewritten, items from httpImageList go first and the picked ones
 * follow. The owner callback then gets the list, a trailing empty placeholder may be appended, the
 * "img_type" event with value 1 is sent and the adapter redraws. The lists are changed in place,
 * so the adapter must hold the same instances.
 */
package com.app.informationdelivery.ui.home.adpter

import com.drake.channel.sendEvent
import com.elvora.utils.FileUtil
import com.luck.picture.lib.entity.LocalMedia
import kotlin.jvm.internal.Ref

internal class ImagesPickedCallback(
    private val lastImageList1: ArrayList<LocalMedia>,
    private val imageList1: ArrayList<LocalMedia>,
    private val httpImageList: ArrayList<LocalMedia>,
    private val callback: Function1<ArrayList<LocalMedia>, Unit>,
    private val canVideo: Ref.BooleanRef,
    private val maxSelect: Int,
    private val adapter: SelectImagesAdapter
) : Function1<ArrayList<LocalMedia>, Unit> {

    override fun invoke(selectedMedia: ArrayList<LocalMedia>) {
        // Files missing at their real path are pointed at the shared Pictures folder
        for (j in 0 until selectedMedia.size) {
            if (!FileUtil.isExist(selectedMedia[j].realPath)) {
                // Only the file name after the last slash is kept; a path with no slash keeps the
                // whole string, since lastIndexOf gives -1 and substring starts at 0.
                selectedMedia[j].realPath =
                    "/storage/emulated/0/Pictures/" + selectedMedia[j].realPath.substring(
                        selectedMedia[j].realPath.lastIndexOf(
                            "/"
                        ) + 1
                    )
            }
        }

        lastImageList1.clear()
        imageList1.clear()
        if (httpImageList.isNotEmpty()) {
            imageList1.addAll(httpImageList)
            lastImageList1.addAll(httpImageList)
        }
        imageList1.addAll(selectedMedia)
        lastImageList1.addAll(selectedMedia)

        // The callback receives the same list object, so if it keeps it, it also sees the
        // placeholder appended below.
        callback.invoke(imageList1)

        // Append an empty placeholder entry while more items may be selected
        if ((!canVideo.element && imageList1.size < maxSelect) || imageList1.size == 0) {
            // For example, with maxSelect 9, two http items plus three picked give size 5, so a
            // sixth, empty entry is added; with canVideo true the entry is added only to an empty
            // list.
            imageList1.add(LocalMedia())
        }

        sendEvent(1, "img_type")

        adapter.notifyDataSetChanged()
    }

}
