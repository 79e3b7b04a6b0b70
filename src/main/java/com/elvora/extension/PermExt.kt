package com.elvora.extension

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/**
 * Asks for the permissions the builder adds. allGranted gets the granted ones and whether that is all of
 * them; anyDeny gets the refused ones and whether the system will no longer ask (then only settings help).
 */
fun Activity.requestPerm(
    permissions: MutableList<String>.() -> Unit,
    allGranted: (List<String>, Boolean) -> Unit,
    anyDeny: (List<String>, Boolean) -> Unit
) {
    PermissionX.init(this as FragmentActivity).permissions(mutableListOf<String>().apply(permissions))
        .request { all, granted, denied ->
            if (granted.isNotEmpty()) allGranted(granted, all)
            if (denied.isNotEmpty()) anyDeny(denied, denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(this, it) })
        }
}

@JvmName("requestPermOf")
fun requestPerm(
    activity: Activity,
    permissions: MutableList<String>.() -> Unit,
    allGranted: (List<String>, Boolean) -> Unit,
    anyDeny: (List<String>, Boolean) -> Unit
) = activity.requestPerm(permissions, allGranted, anyDeny)

private fun Context.granted(vararg p: String) = p.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

fun Context.hasCallPermission() = granted(Manifest.permission.CALL_PHONE)
fun Context.hasCamaraPermission() = granted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
fun Context.hasExternalPermission() = granted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
fun hasLocationPermission(context: Context) =
    context.granted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
