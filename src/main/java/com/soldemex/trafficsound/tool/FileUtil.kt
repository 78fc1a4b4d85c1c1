/*
 * Converts a file's byte length to megabytes, returning 0.0 for missing paths or directories.
 */
package com.soldemex.trafficsound.tool

import java.io.File

object FileUtil {

    /**
     * 文件路径 计算文件大小
     */
    @JvmStatic
    fun calculateSize(path: String): Double {
        val file = File(path)
        return calculateSize(file)
    }


    /**
     * 获取文件大小
     * @return double 单位M
     */
    fun calculateSize(file: File): Double {
        return if (file.exists() && file.isFile) {
            val fileS = file.length()
            // 1048576 is 1024 × 1024, so a 3,145,728-byte file gives 3.0.
            val fileSCon = fileS.toDouble() / 1048576
            fileSCon
        } else 0.0
    }
}
