/*
 * Tells whether a path names an existing file, giving false for a null or empty path.
 */
package com.fenmevik.chinabluenews.im_vertical_video.audio;

import android.text.TextUtils;

import java.io.File;

/**
 * 语音消息文件工具
 */
public class FileUtil {

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
