// Stand-in for the drake Net library's request functions: Post/Get run on okhttp inside the receiver scope.
package com.drake.net

import com.drake.net.reflect.TypeToken
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** POSTs to [path] (NetConfig.host + "/" + path unless it is a full URL); await gives the converted [M]. */
inline fun <reified M> CoroutineScope.Post(path: String, noinline block: BodyRequest.() -> Unit = {}): Deferred<M> =
    async(Dispatchers.IO) { BodyRequest(path).apply(block).execute(object : TypeToken<M>() {}.type) }

/** GETs [path]; Get<File> downloads the body as set up in [block]. */
inline fun <reified M> CoroutineScope.Get(path: String, noinline block: BaseRequest.() -> Unit = {}): Deferred<M> =
    async(Dispatchers.IO) { BaseRequest("GET", path).apply(block).execute(object : TypeToken<M>() {}.type) }
