package com.soldemex.trafficsound.utils;

import android.os.Environment;

/**
 * The external storage root, where the app keeps its recordings and downloads.
 */
public class StorageUtils {

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdCardAvailable() {
        return hasSdCard();
    }

    public static boolean isExternalStorageReady() {
        return hasSdCard();
    }

    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getStoragePath() {
        return getSdCardPath();
    }

    /**
     * The last path segment of a path or URL.
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
