package com.elvora.api

import okhttp3.Response
import java.io.IOException

/**
 * The server answered with a result that is neither success nor a login problem; code and msg are
 * the ones its answer carries.
 */
class NetResponseException(val code: Int, val response: Response, msg: String?) : IOException(msg)
