package com.elvora.utils

object StringUtil {
    /** A mainland mobile number: 11 digits starting with 13-19. */
    fun isMobile(phone: String): Boolean = Regex("^1[3-9]\\d{9}$").matches(phone)
}
