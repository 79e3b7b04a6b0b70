/*
 * Turns a picked media list into a list of image URLs for the caller. Entries already on the web
 * pass straight through. Local files go up together in one request inside a network scope while a
 * bubble dialog is shown, and the dialog is dismissed on every outcome.
 */
package com.app.informationdelivery.utils

import android.content.Context
import com.drake.net.utils.scopeNet
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.elvora.api.uploadFiles
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class UploadUtils {
    companion object {

        fun uploadImages(
            context: Context,
            list: ArrayList<LocalMedia>,
            position: Int,
            onFail: () -> Unit = {},
            callback: (ArrayList<String>) -> Unit
        ) {
            val bubbleDialog = BubbleDialog(context, "图片上传中")
            val urls = ArrayList<String>()
            val localFiles = ArrayList<File>()
            for (i in list.indices) {
                // A realPath containing "http" counts as already uploaded. Local entries send the
                // compressed file when one was made, else the original.
                if (!list[i].realPath.contains("http")) {
                    val path =
                        if (list[i].isCompressed) list[i].compressPath else list[i].realPath
                    localFiles.add(File(path))
                } else {
                    urls.add(list[i].realPath)
                }
            }
            scopeNet {

                // With nothing local, no dialog appears and the callback gets the passed-through
                // URLs at once.
                if (localFiles.isEmpty()) {
                    callback.invoke(urls)
                } else {
                    bubbleDialog.show()
                    // A request that throws closes the dialog too, and the caller hears of it.
                    val bean = try { uploadFiles(localFiles) } catch (e: Exception) { bubbleDialog.dismiss(); onFail(); throw e }
                    when (bean.result) {
                        "0" -> {
                            if (bean.urls != null && bean.urls!!.size != 0) {
                                // Passed-through URLs stay ahead of new ones: for [local A, remote
                                // B], the callback gets [B, uploaded URL of A].
                                urls.addAll(bean.urls!!)
                            }
                            bubbleDialog.dismiss()
                            callback.invoke(urls)
                        }
                        else -> {
                            bubbleDialog.dismiss()
                            // A result other than "0" never reaches the callback. The caller hears
                            // through onFail, and the server's note appears as a toast.
                            onFail()
                            toast(bean.resultNote)
                        }
                    }
                }

            }
        }

    }
}
