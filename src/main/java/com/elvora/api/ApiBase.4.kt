package com.elvora.api

import com.drake.net.Post
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean
import kotlinx.coroutines.CoroutineScope

/**
 * API JSON 请求示例
 */

suspend fun CoroutineScope.searchnamelog(
    ): BaseBean<DataListBean> =
    Post<BaseBean<DataListBean>>("home/searchnamelog"){
        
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
