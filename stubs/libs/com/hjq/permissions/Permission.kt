// Stand-in for the XXPermissions library's Permission names (not served by any registry).
package com.hjq.permissions

object Permission {
    const val CAMERA = "android.permission.CAMERA"
    const val READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE"
    const val WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE"
    const val READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES"
}
