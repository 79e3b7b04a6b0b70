/*
 * Serializable immutable record for one reply; unset fields default to null, except beihuifuname
 * and name, which default to empty strings.
 */
package com.elvora.bean

import java.io.Serializable

data class Reply(
    val beihuifuid: String? = null,
    val beihuifuimage: String? = null,
    val beihuifuname: String? = "",
    val clickcount: String? = null, //点赞数
    val content: String? = null,     //回复的内容
    val createtime: String? = null,  //回复的时间
    val hid: String,
    val huifuid: String,
    val id: String,
    val ifclick: String,
    val image: String,//回复人的头像
    val name: String? = "",
    val pid: String
) : Serializable
