package com.elvora.api

import com.drake.net.Post
import com.elvora.bean.BaseBean
import com.elvora.bean.Comment
import com.elvora.bean.DataListBean
import kotlinx.coroutines.CoroutineScope

//获取用户粉丝列表
suspend fun CoroutineScope.myfensilist(pageNo: String, pageSize: String) =
    Post<BaseBean<DataListBean>>("my/myfensilist") {
        // Paging values are Strings, so the JSON body carries them as quoted strings rather than
        // numbers; callers must pass them already formatted.
        json("pageNo" to pageNo, "pageSize" to pageSize)
    }.await()
//获取用户评论列表
suspend fun CoroutineScope.pinglunlist(pageNo: String, pageSize: String, did : String) =
    Post<BaseBean<Comment>>("my/pinglunlist") {
        // The comment list also sends did, so each did value is paged separately.
        json("pageNo" to pageNo, "pageSize" to pageSize, "did" to did)
    }.await()
//获取消息数量
suspend fun CoroutineScope.messagecount() =
    Post<BaseBean<DataListBean>>("my/messagecount") {
    }.await()
//开屏页获取信息
suspend fun CoroutineScope.kaiping() =
    Post<BaseBean<DataListBean>>("my/kaiping") {
    }.await()
