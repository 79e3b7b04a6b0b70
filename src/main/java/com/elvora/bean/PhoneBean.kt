/*
 * Serializable immutable holder of a phone string, its invite flag and open date.
 */
package com.elvora.bean

import java.io.Serializable

data class PhoneBean (
    val phone:String,
    val invite:Boolean,
    val openDate:String
) : Serializable
