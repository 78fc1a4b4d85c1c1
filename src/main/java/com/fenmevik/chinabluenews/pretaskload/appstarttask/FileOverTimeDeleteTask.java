/*
 * Deletes files in the "news" disk cache directory whose last change is more than seven days old,
 * off the main thread, each time the start task runs.
 */
package com.fenmevik.chinabluenews.pretaskload.appstarttask;

import com.obrara.appstartfaster.task.AppStartTask;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.xinlan.utilstools.DiskUtils;

import java.io.File;

/**
 * Deletes cached list data older than 7 days.
 */
public class FileOverTimeDeleteTask extends AppStartTask {

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; the final factor is long, so the whole value is a
     * long.
     */
    private static final long OVER_TIME = 7 * 24 * 60 * 60 * 1000L;

    @Override
    public void run() {
        File[] files = DiskUtils.getDiskCacheDir(NewsApplication.getAppContext(), "news").listFiles();
        // listFiles returns null when the directory is missing or cannot be listed.
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File file : files) {
            // Only plain files are removed; subdirectories are left. A file changed 8 days ago has
            // an age of 691,200,000 ms, above the limit, so it is deleted.
            if (file.isFile() && now - file.lastModified() > OVER_TIME) {
                file.delete();
            }
        }
    }

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }
}
