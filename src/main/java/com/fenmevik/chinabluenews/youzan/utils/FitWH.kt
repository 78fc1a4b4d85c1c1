package com.fenmevik.chinabluenews.youzan.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Scales the picture to the target width and keeps its aspect ratio, so the whole picture shows
 * (the height follows the picture, not the view).
 */
class FitWH : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (toTransform.width == outWidth || toTransform.width == 0) return toTransform
        val height = (toTransform.height.toLong() * outWidth / toTransform.width).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(toTransform, outWidth, height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is FitWH

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.fenmevik.chinabluenews.youzan.utils.FitWH"
    }
}
