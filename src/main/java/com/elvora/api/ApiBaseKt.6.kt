package com.elvora.api

import com.drake.net.Post
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean
import kotlinx.coroutines.CoroutineScope

/**
 * Every field is required and sent on each update call.
 */
suspend fun CoroutineScope.updatedongtai(id: String, content: String, fenleiid: String, guanjianze: String, image: String) = Post<BaseBean<DataListBean>>("my/updatedongtai") {
    json("id" to id, "content" to content, "fenleiid" to fenleiid, "guanjianze" to guanjianze, "image" to image)
}.await()
/**
 * pid and hid default to null but their keys are still passed to json; only did and content must
 * be given.
 */
suspend fun CoroutineScope.addpinglun(did: String, content: String, pid: String? = null, hid: String? = null) = Post<BaseBean<DataListBean>>("home/addpinglun") {
    json("did" to did, "pid" to pid, "hid" to hid, "content" to content)
}.await()
suspend fun CoroutineScope.questiondetail(id: String) = Post<BaseBean<DataListBean>>("home/questiondetail") { json("id" to id) }.await()
/**
 * Sends no parameters.
 */
suspend fun CoroutineScope.zhuxiao() = Post<BaseBean<DataListBean>>("my/zhuxiao") { }.await()
