package com.elvora.api

import com.drake.net.Post
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean
import kotlinx.coroutines.CoroutineScope


/**
 * Suspends until the response is parsed as BaseBean<DataListBean>; await rethrows any request
 * failure.
 */
suspend fun CoroutineScope.questionlist(pageNo: String, pageSize: String) =
    Post<BaseBean<DataListBean>>("home/questionlist") {
        // Paging values are sent as JSON strings in the body, so callers must format the numbers.
        json("pageNo" to pageNo, "pageSize" to pageSize)
    }.await()


suspend fun CoroutineScope.liulanjilulist(pageNo: String, pageSize: String) =
    Post<BaseBean<DataListBean>>("my/liulanjilulist") {
        json("pageNo" to pageNo, "pageSize" to pageSize)
    }.await()


suspend fun CoroutineScope.jubaojilulist(pageNo: String, pageSize: String) =
    Post<BaseBean<DataListBean>>("my/jubaojilulist") {
        json("pageNo" to pageNo, "pageSize" to pageSize)
    }.await()


/**
 * The empty block sends this request without any body parameters.
 */
suspend fun CoroutineScope.fenleilist() = Post<BaseBean<DataListBean>>("home/fenleilist") {}.await()
