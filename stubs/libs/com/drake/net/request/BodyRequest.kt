// Stand-in for the drake Net library's requests: builds the okhttp call, runs it and converts the answer.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.google.gson.GsonBuilder
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.URLConnection
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

open class BaseRequest(val method: String, val path: String) {
    protected var body: RequestBody? = null
    internal var downloadFileName: String? = null
    internal var downloadDir: String? = null
    internal var downloadMd5Verify = false
    internal val downloadListeners = ArrayList<ProgressListener>()

    fun setDownloadFileName(name: String?) { downloadFileName = name }
    fun setDownloadDir(dir: String?) { downloadDir = dir }
    /** Keeps an already downloaded file whose MD5 matches the answer's Content-MD5 header. */
    fun setDownloadMd5Verify(enabled: Boolean = true) { downloadMd5Verify = enabled }
    fun addDownloadListener(listener: ProgressListener) { downloadListeners += listener }

    @PublishedApi internal suspend fun <M> execute(type: Type): M {
        val url = if (path.startsWith("http")) path else NetConfig.host + "/" + path
        val request = Request.Builder().url(url).method(method, body ?: if (method == "GET") null else ByteArray(0).toRequestBody())
            .tag(BaseRequest::class.java, this).build()
        val call = NetConfig.okHttpClient.newCall(request)
        val response = suspendCancellableCoroutine<Response> { c ->
            c.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = c.resumeWithException(e)
                override fun onResponse(call: Call, response: Response) = c.resume(response)
            })
        }
        @Suppress("UNCHECKED_CAST")
        return response.use { NetConfig.converter.onConvert<M>(type, it) as M }
    }
}

class BodyRequest(path: String) : BaseRequest("POST", path) {
    /** Sends the pairs as one JSON object, null values included. */
    fun json(vararg body: Pair<String, Any?>) = json(gson.toJson(linkedMapOf(*body)))

    fun json(body: String) { this.body = body.toRequestBody("application/json; charset=utf-8".toMediaType()) }

    /** Sends the files as multipart/form-data, each under [name]. */
    fun param(name: String, files: List<File>?) {
        body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            files?.forEach { addFormDataPart(name, it.name, it.asRequestBody(URLConnection.guessContentTypeFromName(it.name)?.toMediaTypeOrNull())) }
        }.build()
    }

    private companion object { val gson = GsonBuilder().serializeNulls().create() }
}

/** Writes the body to the file the request names, reporting progress to its download listeners. */
internal fun Response.download(): File {
    val req = request.tag(BaseRequest::class.java)!!
    val dir = File(req.downloadDir ?: System.getProperty("java.io.tmpdir")!!).apply { mkdirs() }
    // The file name comes only from setDownloadFileName or the URL's last path segment; the Net
    // library also reads it from a Content-Disposition header when the request sets no name.
    val file = File(dir, req.downloadFileName ?: request.url.pathSegments.last())
    val md5 = header("Content-MD5")
    if (req.downloadMd5Verify && md5 != null && file.exists() && file.md5() == md5) return file
    val progress = Progress(body!!.contentLength())
    body!!.byteStream().use { input ->
        file.outputStream().use { out ->
            val buf = ByteArray(8192)
            var last = -1
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                out.write(buf, 0, n)
                progress.currentByteCount += n
                if (progress.progress() != last) { last = progress.progress(); req.downloadListeners.forEach { it.onProgress(progress) } }
            }
        }
    }
    return file
}

private fun File.md5() = MessageDigest.getInstance("MD5").digest(readBytes()).joinToString("") { "%02x".format(it) }
