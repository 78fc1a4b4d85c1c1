package com.fenmevik.chinabluenews.base.foldscreen

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

/**
 * Foldable screens: a device with a hinge sensor is foldable, and it counts as open while the
 * screen is nearly square.
 */
object FoldScreenUtil {

    private const val FEATURE_HINGE = "android.hardware.sensor.hinge_angle"

    fun isFoldScreen(context: Context?): Boolean {
        return context != null && context.packageManager.hasSystemFeature(FEATURE_HINGE)
    }

    fun isFoldScreenOpen(activity: Activity): Boolean {
        val metrics = activity.resources.displayMetrics
        return isFoldScreenOpen(activity, metrics.widthPixels, metrics.heightPixels)
    }

    fun isFoldScreenOpen(context: Context?, width: Int, height: Int): Boolean {
        if (!isFoldScreen(context) || width <= 0 || height <= 0) {
            return false
        }
        return minOf(width, height).toFloat() / maxOf(width, height) > 0.75f
    }
}
