package com.elvora.api

import com.drake.net.Post
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean
import java.io.File
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.uploadFiles(files: ArrayList<File>): BaseBean<DataListBean> {
    // Post starts the request in this scope, so cancelling the scope cancels it; await suspends
    // until the parsed response arrives.
    return Post<BaseBean<DataListBean>>("uploadFiles") {
        // The file list goes as a form parameter, unlike the JSON bodies of the calls below.
        param("files", files)
    }.await()
}

suspend fun CoroutineScope.register(phone: String, code: String, password: String): BaseBean<DataListBean> {
    return Post<BaseBean<DataListBean>>("my/register") {
        // Sent as a JSON body, not form fields.
        json(
                "phone" to phone,
                "code" to code,
                "password" to password
        )
    }.await()
}

suspend fun CoroutineScope.updatepassword(phone: String, code: String, password: String): BaseBean<DataListBean> {
    return Post<BaseBean<DataListBean>>("my/updatepassword") {
        json(
                "phone" to phone,
                "code" to code,
                "password" to password
        )
    }.await()
}

suspend fun CoroutineScope.getCode(phone: String,): BaseBean<DataListBean> {
    return Post<BaseBean<DataListBean>>("my/getCode") {
        json(
                "phone" to phone
        )
    }.await()
}
