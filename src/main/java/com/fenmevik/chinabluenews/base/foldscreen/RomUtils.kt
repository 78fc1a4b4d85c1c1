/*
 * Tells whether the device maker is either of two names, ignoring case, for example "HUAWEI" or
 * "Honor".
 */
package com.fenmevik.chinabluenews.base.foldscreen

import android.os.Build

/**
 * The device maker's system.
 */
object RomUtils {

    fun isHuawei(): Boolean {
        return Build.MANUFACTURER.equals("huawei", ignoreCase = true) || Build.MANUFACTURER.equals("honor", ignoreCase = true)
    }
}
