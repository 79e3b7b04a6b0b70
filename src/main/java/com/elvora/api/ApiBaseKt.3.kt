package com.elvora.api

import com.drake.net.Post
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean
import kotlinx.coroutines.CoroutineScope

/**
 * 点赞
 */
suspend fun CoroutineScope.adddianzan(id: String, type: String) = Post<BaseBean<DataListBean>>("my/adddianzan") {
    // The JSON body holds only id and type; await suspends until the reply is parsed.
    json(
            "id" to id,
            "type" to type
    )
}.await()

/** 动态详情 */
suspend fun CoroutineScope.dongtaidetail(id: String) = Post<BaseBean<DataListBean>>("my/dongtaidetail") {
    json(
            "id" to id
    )
}.await()
/**
 * 删除评论
 */
suspend fun CoroutineScope.deletepinglun(id: String) = Post<BaseBean<DataListBean>>("my/deletepinglun") {
    json(
            "id" to id
    )
}.await()


/** 我的关注 */
suspend fun CoroutineScope.myguanzhulist(pageNo: String, pageSize: String) = Post<BaseBean<DataListBean>>("my/myguanzhulist") {
    // pageNo and pageSize are Strings, so the JSON body carries them quoted, not as numbers.
    json(
            "pageNo" to pageNo,
            "pageSize" to pageSize
    )
}.await()
