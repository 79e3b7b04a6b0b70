/*
 * Wraps each server endpoint in a suspend extension on CoroutineScope that sends a POST through
 * the Net library's Post, fills the request inside its builder block, and suspends on await until
 * the response is converted to the type given to Post. Almost every call decodes into
 * BaseBean<DataListBean>; pinglunlist alone decodes into BaseBean<Comment>. The functions share no
 * state and need no call order among themselves, since each builds one request from its own
 * arguments. The request is started in the receiver scope, so cancelling that scope cancels a
 * pending call. A failed request surfaces as an exception from await rather than as a return
 * value.
 */
package com.elvora.api

import com.drake.net.Post
import com.elvora.bean.BaseBean
import com.elvora.bean.Comment
import com.elvora.bean.DataListBean
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Unlike the JSON calls, the files go in as request parameters under the single key files, so the
 * whole list travels in one request; nothing here stops an empty list from being sent.
 */
suspend fun CoroutineScope.uploadFiles(files: ArrayList<File>): BaseBean<DataListBean> {
    return Post<BaseBean<DataListBean>>("uploadFiles") {
        param("files", files)
    }.await()
}

/**
 * Sends the same three keys as updatepassword; only the path differs, so swapping the two paths
 * would swap the operations.
 */
suspend fun CoroutineScope.register(phone: String, code: String, password: String): BaseBean<DataListBean> {
    return Post<BaseBean<DataListBean>>("my/register") {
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

/**
 * The trailing comma after phone is legal Kotlin and adds no parameter.
 */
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
    // The builder block is empty, so the request carries no body and no caller arguments.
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
    // Differs from customerloginbycode only in sending password where that call sends code.
    return Post<BaseBean<DataListBean>>("my/customerlogin") {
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
    // openid is the only field sent; bindphone sends the same key together with a phone and code.
    return Post<BaseBean<DataListBean>>("my/thirdlogin") {
        json("openid" to openid)
    }.await()
}

/**
 * Paging values are strings passed through without parsing; the expression body infers the return
 * type from Post's type argument as BaseBean<DataListBean>.
 */
suspend fun CoroutineScope.questionlist(pageNo: String, pageSize: String) =
    Post<BaseBean<DataListBean>>("home/questionlist") {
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
 * The empty block sets no body at all, unlike json() with no pairs in homezhuantilist and the
 * calls after it, which sets an empty JSON object.
 */
suspend fun CoroutineScope.fenleilist() = Post<BaseBean<DataListBean>>("home/fenleilist") {}.await()

/**
 * API JSON 请求示例
 */

suspend fun CoroutineScope.searchnamelog(
    ): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("home/searchnamelog"){
        // EmptyJsonBody receives the request builder itself as this, so whatever it sets applies
        // to this request.
        EmptyJsonBody(this)
    }.await()

suspend fun CoroutineScope.jubaoxuanxiang(
    ): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("home/jubaoxuanxiang"){
        
    }.await()

suspend fun CoroutineScope.zhuantitwolist(
        id:String
    ): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("home/zhuantitwolist"){
        // Pair("id", id) builds the same pair as "id" to id; the trailing comma inside json adds
        // nothing.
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

suspend fun CoroutineScope.searresult(
        searchname:String
    ): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("my/searresult"){
        // Posts under my/ although searchnamelog and the other search calls use home/, so the
        // prefix cannot be inferred from the feature.
        json(
            Pair("searchname",searchname),
        )
    }.await()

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

suspend fun CoroutineScope.dongtaixufei(id: String, day: String, type: String): BaseBean<DataListBean> {
    // day and type are forwarded as strings beside the id; no range or format is checked here.
    return Post<BaseBean<DataListBean>>("my/dongtaixufei") {
        json("id" to id, "day" to day, "type" to type)
    }.await()
}

/**
 * 版本更新
 */
suspend fun CoroutineScope.versionUpdate() =
    Post<BaseBean<DataListBean>>("versionUpdate") { EmptyJsonBody(this) }.await()

suspend fun CoroutineScope.messagelist(pageNo: String?, pageSize: String?, type: String?) =
    Post<BaseBean<DataListBean>>("my/messagelist") {
        // All three arguments are nullable and placed into json as given; how a null value is
        // written is decided by json, not by this function.
        json(
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "type" to type
        )
    }.await()

suspend fun CoroutineScope.fabumoney() =
    Post<BaseBean<DataListBean>>("my/fabumoney") {}.await()

suspend fun CoroutineScope.tarendetail(pageNo: String?, pageSize: String?, id: String?) =
    Post<BaseBean<DataListBean>>("my/tarendetail") {
        // Uses the same paging keys as the list calls, plus id; all three are nullable and passed
        // through unchanged.
        json(
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "id" to id
        )
    }.await()

/**
 * 一键登录
 */

suspend fun CoroutineScope.yijiandenglu(token: String) = Post<BaseBean<DataListBean>>("my/yijiandenglu") {
    // The token string is forwarded untouched as the only field.
    json(
        "token" to token
    )
}.await()

/**
 * 绑定手机号
 */
suspend fun CoroutineScope.bindphone(openid: String, phone: String, code: String) =
    Post<BaseBean<DataListBean>>("my/bindphone") {
        // openid is sent beside phone and code under the same key that thirdlogin uses; the
        // trailing comma is allowed.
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
        // Every parameter defaults to null, so a caller can name only the fields it changes. For
        // example, updatecustomer(name = "x") still lists image and fenleiid as null pairs, and
        // whether those keys are written depends on how json treats null.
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
        // image is a String, so this call sends no file, only whatever text the caller puts in it.
        json(
            "content" to content,
            "image" to image,
        )
    }.await()

// Suspend request helpers that post to the server endpoints and convert the
// response into a BaseBean of DataListBean.

suspend fun CoroutineScope.deleteliulan(type: String, id: String): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("my/deleteliulan") {
        // type comes first among the pairs, but JSON keys are matched by name, so the order has no
        // effect.
        json("type" to type, "id" to id)
    }.await()

suspend fun CoroutineScope.homezhuantilist(): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("home/homezhuantilist") {
        // json() with no pairs still sets a body, an empty JSON object, unlike the bodiless empty
        // blocks elsewhere.
        json()
    }.await()

suspend fun CoroutineScope.zhuantionelist(): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("home/zhuantionelist") {
        json()
    }.await()

suspend fun CoroutineScope.kuaijiesearchlist(): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("home/kuaijiesearchlist") {
        json()
    }.await()

suspend fun CoroutineScope.deletesearchlog(): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("home/deletesearchlog") {
        json()
    }.await()

/**
 * 点赞
 */
suspend fun CoroutineScope.adddianzan(id: String, type: String) = Post<BaseBean<DataListBean>>("my/adddianzan") {
    // The type string travels beside id, and this function does not check its value.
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
/**
 * 收藏/取消收藏动态
 */
suspend fun CoroutineScope.adddcollection(did: String) = Post<BaseBean<DataListBean>>("my/adddcollection") {
    // The argument is named did but is sent under the key id.
    json(
            "id" to did
    )
}.await()
/**
 * 关注/取消关注用户
 */
suspend fun CoroutineScope.addguanzhu(cid: String) = Post<BaseBean<DataListBean>>("my/addguanzhu") {
    // Likewise, cid is sent under the key id.
    json(
            "id" to cid
    )
}.await()
/**
 * 删除动态
 */
suspend fun CoroutineScope.deletedongtai(id: String) = Post<BaseBean<DataListBean>>("my/deletedongtai") {
    json(
            "id" to id
    )
}.await()


/** 我的关注 */
suspend fun CoroutineScope.myguanzhulist(pageNo: String, pageSize: String) = Post<BaseBean<DataListBean>>("my/myguanzhulist") {
    json(
            "pageNo" to pageNo,
            "pageSize" to pageSize
    )
}.await()

//获取用户粉丝列表
suspend fun CoroutineScope.myfensilist(pageNo: String, pageSize: String) =
    Post<BaseBean<DataListBean>>("my/myfensilist") {
        json("pageNo" to pageNo, "pageSize" to pageSize)
    }.await()
//获取用户评论列表
suspend fun CoroutineScope.pinglunlist(pageNo: String, pageSize: String, did : String) =
    Post<BaseBean<Comment>>("my/pinglunlist") {
        // This is the only call typed to BaseBean<Comment>, so its response converts to Comment
        // instead of DataListBean; did is sent as its own key beside the paging values.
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

/**
 * 获取专题列表
 */
suspend fun CoroutineScope.zhuantidongtailist(  pageNo:String,  pageSize:String,  fenleiid:String,/*按分类id查找*/  type:String,
                                                searchname:String,/*搜索内容*/  address : String/*用户地址*/)
: BaseBean<DataListBean> {
  return Post<BaseBean<DataListBean>>(
    "my/zhuantidongtailist"
  ) {
    // All six fields are required strings, so a caller with no filter must still pass some string
    // for fenleiid, type, searchname and address.
    json(
      "pageNo" to pageNo,
      "pageSize" to pageSize,
      "fenleiid" to fenleiid,
      "type" to type,
      "searchname" to searchname,
      "address" to address
    )
  }.await()
}

/**
 * 获取地图动态列
 */
suspend fun CoroutineScope.ditudongtailist(  fenleiid:String,  type:String,
                                             longitude : String,/*经度*/  latitude : String,/*维度*/
                                             searchname: String?=null,/*搜索内容*/  address : String?=null
                                             /*用户地址*/ )
: BaseBean<DataListBean> {
  return Post<BaseBean<DataListBean>>(

    "my/ditudongtailist"
  ) {
    // Coordinates travel as strings; searchname and address default to null, so a map query can
    // leave them out.
    json(
      "longitude" to longitude,
      "latitude" to latitude,
      "fenleiid" to fenleiid,
      "type" to type,
      "searchname" to searchname,
      "address" to address
    )
  }.await()
}

/**
 * 举报动态
 */
suspend fun CoroutineScope.jubaodongtai(id : String, reson : String,/*举报原因*/  content: String,image : String)
: BaseBean<DataListBean>{
  return Post<BaseBean<DataListBean>>(
    "my/jubaodongtai"
  ) {

    // The reson parameter is sent under a key spelled the same way.
    json(
      "id" to id,
      "reson" to reson,
      "content" to content,
      "image" to image
    )

  }.await()
}

/**
 * 发布动态
 */
suspend fun CoroutineScope.fabudongtai(
  title: String,
  content: String,
  fenleiid: String,
  image: String,
  phone: String,
  longitude: String,
  latitude: String,
  address : String,
  day: String,
  type: String
)
  : BaseBean<DataListBean>{

  return Post<BaseBean<DataListBean>>(
    "my/fabudongtai"
  ) {
    // The pairs put longitude before image and phone, unlike the parameter order, which is
    // harmless because keys are matched by name. All ten parameters are Strings, so a positional
    // call with two values swapped still compiles.
    json(
      "title" to title,
      "content" to content,
      "fenleiid" to fenleiid,
      "longitude" to longitude,
      "image" to image ,
      "phone" to phone,
      "latitude" to latitude,
      "address" to address,
      "day" to day,
      "type" to type
    )

  }.await()
}

/**
 * All five parameters are Strings, so a positional call with content and guanjianze swapped still
 * compiles; named arguments keep them apart.
 */
suspend fun CoroutineScope.updatedongtai(id: String, content: String, fenleiid: String, guanjianze: String, image: String) = Post<BaseBean<DataListBean>>("my/updatedongtai") {
    json("id" to id, "content" to content, "fenleiid" to fenleiid, "guanjianze" to guanjianze, "image" to image)
}.await()
/**
 * pid and hid default to null, so a call can pass only did and content; this path is under home/,
 * while deletepinglun and pinglunlist use my/.
 */
suspend fun CoroutineScope.addpinglun(did: String, content: String, pid: String? = null, hid: String? = null) = Post<BaseBean<DataListBean>>("home/addpinglun") {
    json("did" to did, "pid" to pid, "hid" to hid, "content" to content)
}.await()
suspend fun CoroutineScope.questiondetail(id: String) = Post<BaseBean<DataListBean>>("home/questiondetail") { json("id" to id) }.await()
/**
 * The call takes no arguments, and EmptyJsonBody configures the builder as in searchnamelog.
 */
suspend fun CoroutineScope.zhuxiao() = Post<BaseBean<DataListBean>>("my/zhuxiao") { EmptyJsonBody(this) }.await()
