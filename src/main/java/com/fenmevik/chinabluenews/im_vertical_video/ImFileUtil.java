/*
 * A null or empty path counts as missing before the file system is touched, so callers may pass
 * unchecked paths.
 */
package com.fenmevik.chinabluenews.im_vertical_video;

import android.text.TextUtils;

import java.io.File;

/**
 * IM 文件工具
 */
public class ImFileUtil {

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
