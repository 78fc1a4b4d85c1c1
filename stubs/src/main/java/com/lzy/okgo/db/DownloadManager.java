// Stand-in for OkGo 3 (com.lzy.okgo), which no registry here serves: only the members this app calls, written from its callers.
package com.lzy.okgo.db;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The download records, kept in memory and saved to a file in the app's files folder (the library keeps them in SQLite). */
public class DownloadManager {
    private static DownloadManager instance;
    private final List<Progress> records = new ArrayList<>();
    private final File file;

    @SuppressWarnings("unchecked")
    private DownloadManager() {
        Context context = OkGo.getInstance().getContext();
        // Without an OkGo init the file stays null, so the records live only in memory for this
        // process. OkGo's database would instead fail on the missing context.
        file = context == null ? null : new File(context.getFilesDir(), "okgo_download.ser");
        if (file != null && file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                records.addAll((List<Progress>) in.readObject());
            } catch (Exception ignored) {
            }
            for (Progress progress : records) {
                if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) progress.status = Progress.NONE;
            }
        }
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) instance = new DownloadManager();
        return instance;
    }

    /** selection is one "column=?" test on tag, url, folder or fileName. */
    public synchronized List<Progress> query(String selection, String[] selectionArgs) {
        // Only the column left of '=' is read here. Any column other than the four listed matches
        // nothing, whereas OkGo's SQLite query filters on it.
        String column = selection.substring(0, selection.indexOf('=')).trim();
        List<Progress> result = new ArrayList<>();
        for (Progress progress : records) {
            String value = "tag".equals(column) ? progress.tag : "url".equals(column) ? progress.url
                    : "folder".equals(column) ? progress.folder : "fileName".equals(column) ? progress.fileName : null;
            if (value != null && value.equals(selectionArgs[0])) result.add(progress);
        }
        return result;
    }

    public Progress queryOne(String selection, String[] selectionArgs) {
        List<Progress> list = query(selection, selectionArgs);
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized List<Progress> getAll() {
        return new ArrayList<>(records);
    }

    public synchronized List<Progress> getDownloading() {
        List<Progress> result = new ArrayList<>();
        for (Progress progress : records) {
            if (progress.status != Progress.FINISH) result.add(progress);
        }
        return result;
    }

    public synchronized Progress get(String tag) {
        for (Progress progress : records) {
            if (progress.tag.equals(tag)) return progress;
        }
        return null;
    }

    public synchronized void replace(Progress progress) {
        Progress old = get(progress.tag);
        if (old != progress) {
            records.remove(old);
            records.add(progress);
        }
        save();
    }

    public synchronized void delete(String tag) {
        records.remove(get(tag));
        save();
    }

    private void save() {
        if (file == null) return;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<>(records));
        } catch (Exception ignored) {
        }
    }
}
