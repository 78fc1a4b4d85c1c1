/*
 * getInstance stores the application context in a static field, which the static openFile then
 * uses for its toasts and to start the viewer. getInstance must therefore run at least once before
 * openFile.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.download.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;

/**
 * Opens a downloaded file with an app that can show its type (by file extension).
 */
public class OpenFileUtils {
    private static OpenFileUtils sInstance;
    private static Context sContext;

    public static OpenFileUtils getInstance(Context context) {
        // The application context rather than the caller's activity goes into the static field, so
        // no activity is held by it; the field is replaced on every call.
        sContext = context.getApplicationContext();
        if (sInstance == null) {
            sInstance = new OpenFileUtils();
        }
        return sInstance;
    }

    public static void openFile(String filePath) {
        File file = new File(filePath);
        // A missing path shows a short toast and returns without starting anything.
        if (!file.exists()) {
            Toast.makeText(sContext, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity; the read grant lets the receiving app read the data URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(file), mimeType == null ? "*/*" : mimeType);
        try {
            sContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(sContext, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
