/*
 * Holds one list entry as a data class whose fields are all optional, so callers pass named
 * arguments for just the fields they have. Equality, hashing, copy and toString come from the data
 * class, and Serializable allows Java serialization of an instance.
 */
package com.elvora.bean

import java.io.Serializable

/**
 * Only the var fields (ifguanzhu, clickcount, collectcount, ifclick, ifcollect, expandFlag,
 * selectFlag) can change after construction, and equals and hashCode cover them, so mutating an
 * instance held as a hash key breaks lookups; counts are strings and need parsing before
 * arithmetic.
 */
data class DataListBean(val imgResource: Int? = null, val imgUrl: String? = null,
                        val titleString: String? = null,
                        val apptoken:String? = null,
                        val touxiang:String? = null,
                        val name:String? = null,
                        val cid:String? = null,
                        val title:String? = null,
                        val address:String? = null,
                        val content:String? = null,
                        var ifguanzhu:String? = null,
                        val id:String? = null,
                        val image:String? = null,
                        var clickcount:String? = null,
                        var collectcount:String? = null,
                        val pingluncount:String? = null,
                        var ifclick:String? = null,
                        var ifcollect:String? = null,
                        val state:String? = null,
                        val dongtaiid:String? = null,
                        val plname:String? = null,
                        val dcontent:String? = null,
                        val did:String? = null,
                        val pltype:String? = null,
                        val fenleiname:String? = null,
                        val plcount:String? = null,
                        val quyu:String? = null,
                        val createtime:String? = null,
                        val longitude:String? = null,
                        val latitude:String? = null,
                        val endtime:String? = null,
                        var expandFlag: String = "1",
                        var selectFlag: Boolean = false) :
    Serializable
