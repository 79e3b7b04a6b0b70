/*
 * Carries three mutable, serializable payment strings, each defaulting to empty rather than null.
 */
package com.elvora.bean

import java.io.Serializable

data class PayBean (var payType: String? = "", var money: String? = "",
                    var day: String? = "") : Serializable
