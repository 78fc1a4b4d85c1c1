/*
 * Holds the directory for recorded voice files. init must run before getRecordDir, which otherwise
 * returns null.
 */
package com.fenmevik.chinabluenews.im_vertical_video.audio;

import android.content.Context;

import java.io.File;

/**
 * 直播间 IM 语音的全局配置：录音文件目录
 */
public class TUIConfig {

    private static String sRecordDir;

    public static void init(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "im/record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name directly.
        sRecordDir = dir.getAbsolutePath() + File.separator;
    }

    /**
     * 录音文件目录，以分隔符结尾
     */
    public static String getRecordDir() {
        return sRecordDir;
    }
}
