/*
 * Measures and empties the app's cache folders. getTotalCacheSize adds up file lengths under the
 * internal cache dir, plus the external one only while storage is mounted, and turns the bytes
 * into text. clearAllCache deletes what is inside the same folders but keeps the folders.
 */
package com.soldemex.common.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

/**
 * The app's cache: the internal cache dir and, when the card is mounted, the external one.
 */
object DataCleanManagerUtil {

    @JvmStatic
    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += folderSize(context.externalCacheDir)
        }
        return formatSize(size.toDouble())
    }

    @JvmStatic
    fun clearAllCache(context: Context) {
        context.cacheDir.deleteChildren()
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir?.deleteChildren()
        }
    }

    private fun File.deleteChildren() {
        listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (!file.isDirectory) return file.length()
        // Recurses into each child. A folder that can't be listed counts as 0 bytes.
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    private fun formatSize(size: Double): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size
        var unit = 0
        // Divides by 1024 until under 1024 or at TB: 1,572,864 bytes gives 1536 KB, then 1.5 MB,
        // printed as "1.50MB".
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Under 1 KB the whole byte count is shown, e.g. "512B".
        if (unit == 0) return "${size.toLong()}B"
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit]
    }
}
