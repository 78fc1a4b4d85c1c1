/*
 * Converts dp to pixels with the system display density, and reads the screen size and status-bar
 * height from a context's resources.
 */
package com.soldemex.common.util

import android.content.Context
import android.content.res.Resources

object DimensionUtil {

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // 0 when the platform has no such dimen.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
