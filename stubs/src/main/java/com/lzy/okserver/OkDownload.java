// Stand-in for OkServer 2 (com.lzy.okserver, OkGo's download manager), which no registry here serves: only the members this app calls, written from its callers.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();

    /**
     * The folder is not created here, whereas OkDownload creates it when the manager starts.
     */
    private String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download" + File.separator;
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<>();

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        DownloadTask task = INSTANCE.taskMap.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request);
            INSTANCE.taskMap.put(tag, task);
        }
        return task;
    }

    public static DownloadTask restore(Progress progress) {
        DownloadTask task = INSTANCE.taskMap.get(progress.tag);
        if (task == null) {
            task = new DownloadTask(progress);
            INSTANCE.taskMap.put(progress.tag, task);
        }
        return task;
    }

    public static List<DownloadTask> restore(List<Progress> progressList) {
        List<DownloadTask> tasks = new ArrayList<>();
        for (Progress progress : progressList) tasks.add(restore(progress));
        return tasks;
    }

    public void pauseAll() {
        for (DownloadTask task : taskMap.values()) task.pause();
    }

    public String getFolder() {
        return folder;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

    public Map<String, DownloadTask> getTaskMap() {
        return taskMap;
    }

    public DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    public boolean hasTask(String tag) {
        return taskMap.containsKey(tag);
    }

    public DownloadTask removeTask(String tag) {
        return taskMap.remove(tag);
    }
}
