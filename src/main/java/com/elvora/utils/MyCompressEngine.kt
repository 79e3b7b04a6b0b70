package com.elvora.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Halves each picked image until its long side is under 2560 px, saves it as an 80% JPEG in the
 * cache and hands the picker its path (the picker then sets compressPath). An image that can't be
 * read is handed back with no path, so the original is sent.
 */
class MyCompressEngine : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        source.forEach { uri -> call?.onCallback(uri.toString(), runCatching { compress(context, uri) }.getOrNull()) }
    }

    private fun compress(context: Context, uri: Uri): String? {
        val open: () -> InputStream = {
            if (uri.scheme == null || uri.scheme == "file") FileInputStream(uri.path!!)
            else context.contentResolver.openInputStream(uri)!!
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open().use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1280) sample *= 2
        val bitmap = open().use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return null
        val out = File(context.cacheDir, "compress_${System.currentTimeMillis()}_${uri.hashCode()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return out.absolutePath
    }
}
