package com.elvora.api

import com.drake.net.Post
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean
import kotlinx.coroutines.CoroutineScope

/**
 * 获取专题列表
 */
suspend fun CoroutineScope.zhuantidongtailist(  pageNo:String,  pageSize:String,  fenleiid:String,/*按分类id查找*/  type:String,
                                                searchname:String,/*搜索内容*/  address : String/*用户地址*/)
: BaseBean<DataListBean> {
  // Post starts the request in this CoroutineScope, and await suspends until the reply is parsed
  // as BaseBean<DataListBean>.
  return Post<BaseBean<DataListBean>>(
    "my/zhuantidongtailist"
  ) {
    // Page numbers go as strings, so callers convert them first.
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
    // searchname and address default to null and are passed to json unchanged, so map queries may
    // leave them out; every other field must be given.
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
  // Reports reuse the same list reply type as the list requests.
  return Post<BaseBean<DataListBean>>(
    "my/jubaodongtai"
  ) {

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
