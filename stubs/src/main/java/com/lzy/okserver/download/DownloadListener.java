// Stand-in for OkServer 2 (com.lzy.okserver, OkGo's download manager), which no registry here serves: only the members this app calls, written from its callers.
package com.lzy.okserver.download;

import com.lzy.okserver.ProgressListener;

import java.io.File;

public abstract class DownloadListener implements ProgressListener<File> {
    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }
}
