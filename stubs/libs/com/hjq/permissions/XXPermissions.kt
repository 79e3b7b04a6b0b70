// Stand-in for the XXPermissions library (not served by any registry): opens the app's own settings page, where denied permissions are granted.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object XXPermissions {
    @JvmStatic
    fun startPermissionActivity(context: Context, permissions: List<String>?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
