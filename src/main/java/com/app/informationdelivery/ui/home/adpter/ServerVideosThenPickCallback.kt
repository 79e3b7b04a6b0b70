/*
 * Puts a video pick after the server items in both shared lists. If the first picked file is
 * missing, its path is first rebuilt under Movies. The callback gets the merged list before a
 * blank slot may be appended. Then tag 2 goes out on "img_type" and the adapter redraws.
 */
package com.app.informationdelivery.ui.home.adpter

import com.drake.channel.sendEvent
import com.elvora.utils.FileUtil
import com.luck.picture.lib.entity.LocalMedia

internal class ServerVideosThenPickCallback(
    private val lastImageList1:ArrayList<LocalMedia>,
    private val imageList1:ArrayList<LocalMedia>,
    private val httpImageList:ArrayList<LocalMedia>,
    private val callback: (ArrayList<LocalMedia>) -> Unit,
    private val maxSelect:Int,
    private val adapter:SelectImagesAdapter
): (ArrayList<LocalMedia>) -> Unit {
    override fun invoke(selectedMedia: ArrayList<LocalMedia>) {
        lastImageList1.clear()
        imageList1.clear()

        if (httpImageList.isNotEmpty()){
            imageList1.addAll(httpImageList)
            lastImageList1.addAll(httpImageList)
        }

        // Reads index 0, so the selection must not be empty. For a missing file, the path
        // "/d/e.mp4" becomes "/storage/emulated/0/Movies/e.mp4", and realPath is left as it was.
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

        // Without a canVideo check, a blank slot follows whenever the list is below maxSelect or
        // empty. With maxSelect 3 and 2 entries, the list ends with 3.
        if (imageList1.size < maxSelect || imageList1.size == 0
        ) {
            imageList1.add(LocalMedia())
        }

        sendEvent(2, "img_type")
        adapter.notifyDataSetChanged()
    }

}
