/*
 * Adds the real path of the list item at position to an Intent as the "video_url" extra.
 */
package com.app.informationdelivery.ui.home.adpter

import android.content.Intent
import com.luck.picture.lib.entity.LocalMedia

internal class RemoteVideoExtras(
    private val imageList1: ArrayList<LocalMedia>,
    private val position: Int
) : Function1<Intent, Unit> {

    override fun invoke(intent: Intent) {
        // The item is read when the Intent is built, not when this object is constructed.
        intent.putExtra("video_url", imageList1[position].realPath)
    }

}
