// Stand-in for the drake Net library's global configuration, set by the app at start.
package com.drake.net

import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

object NetConfig {
    /** Base address that relative request paths are appended to, e.g. "http://127.0.0.1:8080/app". */
    var host = ""
    var converter: NetConverter = NetConverter.DEFAULT_2
    var okHttpClient = OkHttpClient()
}
