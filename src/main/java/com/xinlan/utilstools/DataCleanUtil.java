package com.xinlan.utilstools;

import android.text.TextUtils;

import java.io.File;

/**
 * Clears cache folders.
 */
public class DataCleanUtil {

    /**
     * Deletes everything inside the folder at path (and the folder itself when deleteThisPath).
     * A plain file at path is deleted only with deleteThisPath.
     */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        delete(new File(path), deleteThisPath);
    }

    private static void delete(File file, boolean deleteThis) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child, true);
                }
            }
        }
        if (deleteThis) {
            file.delete();
        }
    }

    /**
     * The size in bytes of the file or of everything in the folder.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
