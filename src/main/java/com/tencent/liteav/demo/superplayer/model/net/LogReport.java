/*
 * Process-wide singleton that records statistics lines. Callers set the app name and package name
 * from a Context. Each uploadLogs call then writes one info line to the Android log with those
 * values appended; nothing is sent over the network.
 */
package com.tencent.liteav.demo.superplayer.model.net;

import android.content.Context;
import android.util.Log;

/**
 * 播放时长等统计：记入日志
 */
public class LogReport {

    private static final String TAG = "LogReport";
    private static LogReport sInstance;

    private String mAppName;
    private String mPackageName;

    public static LogReport getInstance() {
        if (sInstance == null) {
            synchronized (LogReport.class) {
                if (sInstance == null) {
                    sInstance = new LogReport();
                }
            }
        }
        return sInstance;
    }

    public void setAppName(Context context) {
        if (context != null) {
            // loadLabel resolves the label shown for the app; a null context leaves the previous
            // value in place.
            mAppName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        }
    }

    public void setPackageName(Context context) {
        if (context != null) {
            mPackageName = context.getPackageName();
        }
    }

    /**
     * @param action   统计项，如 superlive、supervod、image_sprite
     * @param usedTime 时长（秒）
     * @param fileId   点播 fileId
     */
    public void uploadLogs(String action, long usedTime, int fileId) {
        // Fields that were never set print as null.
        Log.i(TAG, "action=" + action + " usedTime=" + usedTime + " fileId=" + fileId
                + " appName=" + mAppName + " packageName=" + mPackageName);
    }
}
