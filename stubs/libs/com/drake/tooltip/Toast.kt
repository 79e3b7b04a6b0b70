// Stand-in for the Tooltip library's toast (not served by any registry): shows any value's text in a short Toast, on the main thread.
package com.drake.tooltip

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** A null or empty text shows nothing. */
fun toast(msg: Any?) {
    val text = msg?.toString()
    if (text.isNullOrEmpty()) return
    val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    val show = Runnable { Toast.makeText(app, text, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}

@JvmName("toastThis")
fun Any?.toast() = toast(this)
