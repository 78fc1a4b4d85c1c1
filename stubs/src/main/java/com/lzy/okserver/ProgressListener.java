// Stand-in for OkServer 2 (com.lzy.okserver, OkGo's download manager), which no registry here serves: only the members this app calls, written from its callers.
package com.lzy.okserver;

import com.lzy.okgo.model.Progress;

public interface ProgressListener<T> {
    void onStart(Progress progress);

    void onProgress(Progress progress);

    void onError(Progress progress);

    void onFinish(T t, Progress progress);

    void onRemove(Progress progress);
}
