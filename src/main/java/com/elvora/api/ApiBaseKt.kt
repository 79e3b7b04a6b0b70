package com.elvora.api

import com.drake.net.Post
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean
import kotlinx.coroutines.CoroutineScope

/**
 * 一键登录
 */

suspend fun CoroutineScope.yijiandenglu(token: String) = Post<BaseBean<DataListBean>>("my/yijiandenglu") {
    // Post starts the request as a Deferred in the receiver scope; await suspends until the parsed
    // BaseBean arrives and rethrows any failure.
    json(
        "token" to token
    )
}.await()

/**
 * 绑定手机号
 */
suspend fun CoroutineScope.bindphone(openid: String, phone: String, code: String) =
    Post<BaseBean<DataListBean>>("my/bindphone") {
        json(
            "openid" to openid,
            "phone" to phone,
            "code" to code,
        )
    }.await()


/**
 * 个人信息修改
 */
suspend fun CoroutineScope.updatecustomer(
    name: String? = null,
    image: String? = null,
    fenleiid: String? = null
) =
    Post<BaseBean<DataListBean>>("my/updatecustomer") {
        // Each field defaults to null, so a caller can name only the fields it changes; the unset
        // ones are still handed to json as null pairs.
        json(
            "name" to name,
            "image" to image,
            "fenleiid" to fenleiid,
        )
    }.await()

/**
 * 意见反馈
 */
suspend fun CoroutineScope.submitidea(
    content: String,
    image: String
) =
    Post<BaseBean<DataListBean>>("my/submitidea") {
        json(
            "content" to content,
            "image" to image,
        )
    }.await()
