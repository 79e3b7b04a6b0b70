@file:JvmName("ApiBaseKt")

package com.elvora.api

import com.drake.net.Post
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean
import kotlinx.coroutines.CoroutineScope

// Suspend request helpers that post to the server endpoints and convert the
// response into a BaseBean of DataListBean.

suspend fun CoroutineScope.deleteliulan(type: String, id: String): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("my/deleteliulan") {
        // Both values go out as string fields of one JSON object under the keys "type" and "id".
        json("type" to type, "id" to id)
    }.await()

suspend fun CoroutineScope.homezhuantilist(): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("home/homezhuantilist") {
        // Calling json() with no pairs still sends a JSON body, an empty object, as the other
        // no-argument requests do.
        json()
    }.await()

suspend fun CoroutineScope.zhuantionelist(): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("home/zhuantionelist") {
        json()
    }.await()

suspend fun CoroutineScope.kuaijiesearchlist(): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("home/kuaijiesearchlist") {
        json()
    }.await()

suspend fun CoroutineScope.deletesearchlog(): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("home/deletesearchlog") {
        json()
    }.await()
