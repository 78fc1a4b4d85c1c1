// Stand-in for OkServer 2 (com.lzy.okserver, OkGo's download manager), which no registry here serves: only the members this app calls, written from its callers.
package com.lzy.okserver.download;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** One download: runs on OkDownload's pool, resumes with a Range request, tells its listeners on the main thread. */
public class DownloadTask implements Runnable {
    public Progress progress;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
        progress.status = Progress.NONE;
        progress.request = request;
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public void unRegister(DownloadListener listener) {
        synchronized (listeners) {
            listeners.values().remove(listener);
        }
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    public void start() {
        int status = progress.status;
        // Calls made while the task is already waiting or loading do nothing here and are not
        // reported at all, whereas OkServer's start() logs a warning that the task is already in
        // the download queue.
        if (status == Progress.NONE || status == Progress.PAUSE || status == Progress.ERROR) {
            progress.status = Progress.WAITING;
            DownloadManager.getInstance().replace(progress);
            post(l -> l.onStart(progress));
            post(l -> l.onProgress(progress));
            OkDownload.getInstance().getExecutor().execute(this);
        } else if (status == Progress.FINISH) {
            File file = progress.filePath == null ? null : new File(progress.filePath);
            if (file != null && file.exists() && file.length() == progress.totalSize) postFinish(file);
            else postError(new IOException("the file of the task with tag " + progress.tag + " may be invalid or damaged, call restart() to download again"));
        }
    }

    public void restart() {
        pause();
        if (progress.filePath != null) new File(progress.filePath).delete();
        progress.status = Progress.NONE;
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.totalSize = -1;
        DownloadManager.getInstance().replace(progress);
        start();
    }

    public void pause() {
        if (progress.status == Progress.WAITING) {
            OkDownload.getInstance().getExecutor().remove(this);
            postPause();
        } else if (progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE; // the running loop stops and reports the pause
        }
    }

    public void remove() {
        remove(false);
    }

    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile && progress.filePath != null) new File(progress.filePath).delete();
        DownloadManager.getInstance().delete(progress.tag);
        DownloadTask task = OkDownload.getInstance().removeTask(progress.tag);
        post(l -> l.onRemove(progress));
        OkGo.getInstance().getDelivery().post(() -> {
            synchronized (listeners) {
                listeners.clear();
            }
        });
        return task;
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) return;
        long start = progress.currentSize;
        Request<?, ? extends Request> request = progress.request != null ? progress.request : OkGo.<File>get(progress.url);
        File file = progress.filePath == null ? null : new File(progress.filePath);
        if (file == null || !file.exists()) start = 0;
        try {
            request.headers("Range", "bytes=" + start + "-");
            Response response = request.getRawCall().execute();
            int code = response.code();
            ResponseBody body = response.body();
            if (code == 404 || code >= 500 || body == null) {
                response.close();
                postError(new IOException("network error, http code: " + code));
                return;
            }
            if (code != 206) start = 0; // the server sent the whole file
            if (start == 0) progress.totalSize = body.contentLength();
            if (TextUtils.isEmpty(progress.fileName)) {
                String name = Uri.parse(progress.url).getLastPathSegment();
                progress.fileName = TextUtils.isEmpty(name) ? progress.tag : name;
            }
            new File(progress.folder).mkdirs();
            if (file == null) {
                file = new File(progress.folder, progress.fileName);
                progress.filePath = file.getAbsolutePath();
            }
            progress.currentSize = start;
            progress.status = Progress.LOADING;
            post(l -> l.onProgress(progress));
            long lastRefresh = 0;
            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(start);
                out.seek(start);
                byte[] buffer = new byte[8192];
                int len;
                while (progress.status == Progress.LOADING && (len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    progress.currentSize += len;
                    // Only the fraction is refreshed as bytes arrive: this stub never computes a
                    // download speed, which OkServer updates on each progress refresh, so
                    // listeners that show a speed get nothing new from it.
                    if (progress.totalSize > 0) progress.fraction = progress.currentSize * 1f / progress.totalSize;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastRefresh >= 300) {
                        lastRefresh = now;
                        post(l -> l.onProgress(progress));
                    }
                }
            }
            if (progress.status == Progress.PAUSE) {
                postPause();
            } else if (progress.status == Progress.LOADING) {
                if (progress.totalSize <= 0) progress.totalSize = progress.currentSize;
                if (file.length() == progress.totalSize) postFinish(file);
                else postError(new IOException("download ended early: " + file.length() + " of " + progress.totalSize + " bytes"));
            }
        } catch (Exception e) {
            postError(e);
        }
    }

    private void postPause() {
        progress.status = Progress.PAUSE;
        DownloadManager.getInstance().replace(progress);
        post(l -> l.onProgress(progress));
    }

    private void postError(Throwable e) {
        progress.status = Progress.ERROR;
        progress.exception = e;
        DownloadManager.getInstance().replace(progress);
        post(l -> l.onProgress(progress));
        post(l -> l.onError(progress));
    }

    private void postFinish(File file) {
        progress.status = Progress.FINISH;
        progress.fraction = 1;
        DownloadManager.getInstance().replace(progress);
        post(l -> l.onProgress(progress));
        post(l -> l.onFinish(file, progress));
    }

    private interface Event {
        void send(DownloadListener listener);
    }

    private void post(Event event) {
        OkGo.getInstance().getDelivery().post(() -> {
            ArrayList<DownloadListener> copy;
            synchronized (listeners) {
                copy = new ArrayList<>(listeners.values());
            }
            for (DownloadListener listener : copy) event.send(listener);
        });
    }
}
