/*
 * Reports whether either of two fixed app packages is installed, by asking PackageManager for its
 * package info.
 */
package com.fenmevik.chinabluenews.youzan.utils

import android.content.Context
import android.content.pm.PackageManager

object PackageUtil {

    @JvmStatic
    fun isWeixinAvilible(context: Context?): Boolean = isInstalled(context, "com.tencent.mm")

    @JvmStatic
    fun isQQClientAvailable(context: Context?): Boolean = isInstalled(context, "com.tencent.mobileqq")

    private fun isInstalled(context: Context?, packageName: String): Boolean {
        // A null context gives false instead of throwing.
        if (context == null) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
