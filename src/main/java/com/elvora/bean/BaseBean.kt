package com.elvora.bean

import java.io.Serializable

/**
 * Java serialization also needs every T in the lists and WxPayBean to be serializable.
 */
open class BaseBean<T> : Serializable {

    /**
     * Either list may stay null, so check before reading items.
     */
    var data: ArrayList<T>? = null//T 为model泛型  跟协议里面json格式中的data字段匹配
    var dataList: ArrayList<T>? = null//T 为model泛型  跟协议里面json格式中的dataList字段匹配

    var zhuantilist: ArrayList<T>? = null
    var zhuauntilist: ArrayList<T>? = null
    var urls: ArrayList<String>? = null
    var url: String? = null
    /**
     * Starts as "0" and is a var, unlike most fields below.
     */
    var result: String = "0"
    var resultNote: String? = null
    /**
     * These are val with defaults, so nothing reassigns them; the counts here are strings
     * defaulting to "", not numbers.
     */
    val apptoken: String = ""
    val phone: String = ""
    val id: String = ""
    val title: String? = null
    val count: String = ""
    val ifbindphone: String = ""
    val cid: String = ""
    val name: String? = null
    val fenleiid: String? = null  //分类id
    val fenleiname: String? = null  //分类名称
    val guanzhucount: String = ""
    val gzcount: String = ""
    val fensicount: String = ""
    val plcount: String = ""
    val fscount: String = ""
    val ifguanzhu: String = ""
    val clickcount: String = ""
    val collectcount: String = ""
    val ifcollect: String = ""
    val ifdianzan: String = ""
    val longitude: String = ""//经度
    val latitude: String = ""//纬度
    val address: String? = null//地址
    val createtime: String? = null//时间
    val shcount : Int = 0//审核
    val dongtaicount : Int = 0//动态
    val xxcount : Int = 0//消息
    val jubaocount : Int = 0//举报

    val dongtaicontent: String = ""
    val dongtaitime: String? = null//动态
    val shenhecontent: String = ""
    val shenhetime: String? = null//时间
    val xitongcontnet: String = ""//系统消息
    val xitongtime: String? = null//时间
    val jubaocontent: String = ""
    val jubaotime: String? = null//时间
    val guanjianzi: String? = null//关键字


    val paySign: WxPayBean? = null

    /**
     * Defaults to 1, so an unset value reads as a single page.
     */
    val totalPage: Int = 1      //总页数
    val money: String = ""
    val version: String? = null


    val image: String? = null
    val touxiang :String? = null
    val orderStr: String? = null
    val type :String? = null

    val content :String? = null
}
