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

/**
 * API JSON 请求示例
 */

suspend fun CoroutineScope.searchnamelog(
    ): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("home/searchnamelog"){
        SearchnamelogBody(this)
    }.await()

/**
 * The empty block sends no request parameters.
 */
suspend fun CoroutineScope.jubaoxuanxiang(
    ): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("home/jubaoxuanxiang"){
        
    }.await()

suspend fun CoroutineScope.zhuantitwolist(
        id:String
    ): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("home/zhuantitwolist"){
        // Sends id as the JSON body field "id"; await suspends until the reply is parsed as
        // BaseBean<DataListBean>.
        json(
            Pair("id",id),
        )
    }.await()

suspend fun CoroutineScope.zhuantilist(
        id:String
    ): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("home/zhuantilist"){
        json(
            Pair("id",id),
        )
    }.await()

/**
 * This one posts under "my/", not "home/".
 */
suspend fun CoroutineScope.searresult(
        searchname:String
    ): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("my/searresult"){
        json(
            Pair("searchname",searchname),
        )
    }.await()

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

/**
 * 版本更新
 */
suspend fun CoroutineScope.versionUpdate() =
    Post<BaseBean<DataListBean>>("versionUpdate") { VersionUpdateBody(this) }.await()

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
