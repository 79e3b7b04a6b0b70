package com.elvora.api

import com.drake.net.Post
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean
import kotlinx.coroutines.CoroutineScope

/**
 * 客户详情
 */
suspend fun CoroutineScope.getcustomerdetail(): BaseBean<DataListBean> {
    // Runs as async in the receiver scope, so cancelling that scope cancels the request, and await
    // rethrows its failures.
    return Post<BaseBean<DataListBean>>("my/getcustomerdetail") {
    }.await()
}

/**
 * 账号密码登录
 */
suspend fun CoroutineScope.customerlogin(
    phone: String,
    password: String
): BaseBean<DataListBean> {
    return Post<BaseBean<DataListBean>>("my/customerlogin") {
        // Fields are sent as a JSON body, not as form parameters.
        json("phone" to phone, "password" to password)
    }.await()
}

/**
 * 手机验证码登录
 */
suspend fun CoroutineScope.customerloginbycode(
    phone: String,
    code: String
): BaseBean<DataListBean> {
    return Post<BaseBean<DataListBean>>("my/customerloginbycode") {
        json("phone" to phone, "code" to code)
    }.await()
}

/**
 * 第三方登录
 */
suspend fun CoroutineScope.thirdlogin(
    openid: String
): BaseBean<DataListBean> {
    return Post<BaseBean<DataListBean>>("my/thirdlogin") {
        json("openid" to openid)
    }.await()
}
