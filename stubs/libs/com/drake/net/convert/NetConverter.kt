// Stand-in for the drake Net library's converter interface and its default converter.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.request.download
import okhttp3.Response
import java.io.File
import java.lang.reflect.Type

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** Handles String, File (download) and Response on a 2xx answer; anything else is a ConvertException. */
        @Suppress("UNCHECKED_CAST")
        val DEFAULT_2 = object : NetConverter {
            override fun <R> onConvert(succeed: Type, response: Response): R? {
                if (!response.isSuccessful) throw ConvertException(response)
                return when (succeed) {
                    String::class.java -> response.body?.string()
                    File::class.java -> response.download()
                    Response::class.java -> response
                    else -> throw ConvertException(response)
                } as R?
            }
        }
    }
}
