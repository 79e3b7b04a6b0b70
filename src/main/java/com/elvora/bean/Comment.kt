/*
 * Holds one comment's fields, including its list of Reply items, as a Serializable data class.
 */
package com.elvora.bean

import java.io.Serializable

/**
 * Every field is nullable with a default, so Comment() builds with clickcount "0" and huifulist
 * null.
 */
data class Comment(
        val cid :String?="",
        val clickcount:String?="0",
        val content:String?="",
        val createdate:String?="",
        val huifulist: List<Reply>? =null,
        val id:String?="",
        val ifclick:String?="",
        val image:String?="",
        val name:String?=""

) : Serializable
