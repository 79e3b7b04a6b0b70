package com.elvora.api

import com.drake.net.Post
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean
import kotlinx.coroutines.CoroutineScope

/**
 * 版本更新
 */
suspend fun CoroutineScope.versionUpdate() =
    Post<BaseBean<DataListBean>>("versionUpdate") {}.await()

suspend fun CoroutineScope.messagelist(pageNo: String?, pageSize: String?, type: String?) =
    Post<BaseBean<DataListBean>>("my/messagelist") {
        // Parameters go in a JSON body under these exact key names, with paging values sent as
        // strings.
        json(
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "type" to type
        )
    }.await()

/**
 * Posts with an empty body, but the reply is still parsed as BaseBean<DataListBean>.
 */
suspend fun CoroutineScope.fabumoney() =
    Post<BaseBean<DataListBean>>("my/fabumoney") {}.await()

suspend fun CoroutineScope.tarendetail(pageNo: String?, pageSize: String?, id: String?) =
    Post<BaseBean<DataListBean>>("my/tarendetail") {
        // Same paging keys as messagelist, with id in place of type.
        json(
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "id" to id
        )
    }.await()
