// Stand-in for the drake Net library's exceptions thrown while converting a response.
package com.drake.net.exception

import okhttp3.Response
import java.io.IOException

/** The converter cannot turn this response into the requested type. */
open class ConvertException(val response: Response, message: String? = null) : IOException(message ?: "${response.code} ${response.request.url}")

/** The server refused the request (4xx). */
class RequestParamsException(val response: Response, message: String? = null) : IOException(message)

/** The server failed (5xx). */
class ServerResponseException(val response: Response, message: String? = null) : IOException(message)
