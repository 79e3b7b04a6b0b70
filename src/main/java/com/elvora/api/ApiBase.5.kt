package com.elvora.api

import com.drake.net.Post
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean
import kotlinx.coroutines.CoroutineScope

/**
 * Page number and size are sent as JSON string values, not numbers; the three list calls below
 * differ only in their path.
 */
suspend fun CoroutineScope.mycollctionlist(pageNo: String, pageSize: String): BaseBean<DataListBean> {
    return Post<BaseBean<DataListBean>>("my/mycollctionlist") {
        json("pageNo" to pageNo, "pageSize" to pageSize)
    }.await()
}

suspend fun CoroutineScope.mypinglunlist(pageNo: String, pageSize: String): BaseBean<DataListBean> {
    return Post<BaseBean<DataListBean>>("my/mypinglunlist") {
        json("pageNo" to pageNo, "pageSize" to pageSize)
    }.await()
}

suspend fun CoroutineScope.mydongtailist(pageNo: String, pageSize: String): BaseBean<DataListBean> {
    return Post<BaseBean<DataListBean>>("my/mydongtailist") {
        json("pageNo" to pageNo, "pageSize" to pageSize)
    }.await()
}

/**
 * Reads the reply with the same list wrapper type as the paged calls, though no paging fields are
 * sent.
 */
suspend fun CoroutineScope.dongtaixufei(id: String, day: String, type: String): BaseBean<DataListBean> {
    return Post<BaseBean<DataListBean>>("my/dongtaixufei") {
        json("id" to id, "day" to day, "type" to type)
    }.await()
}
