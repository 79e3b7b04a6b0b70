/*
 * Implements the picture library's external preview listener with no-op handlers: long-press
 * download returns false and a delete in preview does nothing.
 */
package com.app.informationdelivery.ui.home.adpter

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

class IgnoredPreviewEvents internal constructor() : OnExternalPreviewEventListener {

    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
        return false
    }

    override fun onPreviewDelete(position: Int) {
    }

}
