/*
 * Writes debug lines under one fixed tag, and prints "null" for a null message.
 */
package com.soldemex.common.util

import android.util.Log

object LogUtil {

    private const val TAG = "LogUtil"

    @JvmStatic
    fun d(msg: String?) {
        Log.d(TAG, msg ?: "null")
    }
}
