package com.soldemex.common.util

import android.os.SystemClock

object MultipleClicksUtil {

    private const val MIN_INTERVAL = 500L
    private var lastClickTime = 0L

    /**
     * true when this click comes less than MIN_INTERVAL ms after the last one that was let through.
     */
    @JvmStatic
    fun isShortClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_INTERVAL) return true
        lastClickTime = now
        return false
    }
}
