package com.fenmevik.chinabluenews.youzan.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat

object BitmapUtil {
    /**
     * Draws a drawable resource (bitmap or vector) into a new bitmap of its intrinsic size.
     */
    @JvmStatic
    fun drawable2Bitmap(context: Context?, resId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context!!, resId)!!
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
