/*
 * Connects one download task's callbacks to a row's DownloadProgressBar. Each of the five
 * callbacks passes its Progress, and onFinish also passes the file, straight to the bar's method
 * of the same name; the listener keeps no state of its own.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.download;

import com.fenmevik.chinabluenews.ui.DownloadProgressBar;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * Shows the progress of one download task on the progress bar of its row.
 */
public class ListDownloadListener extends DownloadListener {
    private final DownloadProgressBar mProgressBar;

    public ListDownloadListener(Object tag, DownloadProgressBar progressBar) {
        // The tag goes to DownloadListener, which keeps it as this listener's tag.
        super(tag);
        mProgressBar = progressBar;
    }

    @Override
    public void onStart(Progress progress) {
        mProgressBar.onStart(progress);
    }

    @Override
    public void onProgress(Progress progress) {
        mProgressBar.onProgress(progress);
    }

    @Override
    public void onError(Progress progress) {
        mProgressBar.onError(progress);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        mProgressBar.onFinish(file, progress);
    }

    @Override
    public void onRemove(Progress progress) {
        mProgressBar.onRemove(progress);
    }
}
