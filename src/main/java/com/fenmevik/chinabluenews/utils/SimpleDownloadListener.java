/*
 * Gives a download task a listener base whose start, progress, error, finish and remove callbacks
 * all do nothing, so a subclass overrides only the events it needs.
 */
package com.fenmevik.chinabluenews.utils;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * An OkDownload listener that ignores every event; subclasses override the ones they need.
 */
public class SimpleDownloadListener extends DownloadListener {

    /**
     * The tag goes straight to the base class constructor; nothing in this class reads it.
     */
    public SimpleDownloadListener(Object tag) {
        super(tag);
    }

    @Override
    public void onStart(Progress progress) {
    }

    @Override
    public void onProgress(Progress progress) {
    }

    @Override
    public void onError(Progress progress) {
    }

    @Override
    public void onFinish(File file, Progress progress) {
    }

    @Override
    public void onRemove(Progress progress) {
    }
}
