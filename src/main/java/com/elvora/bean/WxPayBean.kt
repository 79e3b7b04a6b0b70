/*
 * Serializable immutable holder of signing fields; every field is required, and nonceStr is typed
 * Int.
 */
package com.elvora.bean

import java.io.Serializable

data class WxPayBean (
    val appId: String,
    val nonceStr: Int,
    val paySign: String,
    val pre_pay_order_status: String,
    val signType: String,
    val timeStamp: String
) : Serializable
