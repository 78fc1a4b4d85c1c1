/*
 * Formats a date as "yyyy-MM-dd" or a millisecond time as "HH:mm" in the default time zone, with a
 * new formatter on every call.
 */
package com.soldemex.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {

    @JvmStatic
    fun date2String(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)

    /**
     * A time in ms as "HH:mm".
     */
    @JvmStatic
    fun getHourAndMinByTimeLong(time: Long): String = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(time))
}
