package com.soldemex.common.util

object PhoneTool {

    /**
     * An 11-digit mainland mobile number: 1, then 3-9, then nine digits.
     */
    @JvmStatic
    fun isPhoneLegal(phone: String?): Boolean = phone != null && phone.matches(Regex("^1[3-9]\\d{9}$"))
}
