/*
 * Finds the distribution channel by opening the installed APK as a zip and taking the first entry
 * whose name contains "META-INF/channel_", with that prefix removed. A found name is cached in the
 * static channel field, so later calls skip the scan. With no such entry or an unreadable APK, it
 * returns "bgf" without caching, so the next call scans again.
 */
package com.fenmevik.chinabluenews.base;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ManifestUtil {

    public static String channel;

    public static String getUmengChannel(Context context) {
        return getChannel(context);
    }


    public static String getChannel(final Context pContext) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        String sourceDir = pContext.getApplicationInfo().sourceDir;

        // 渠道名取自 APK 中 META-INF/channel_xxx 条目
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.contains("META-INF/channel_")) {
                    // For example, an entry "META-INF/channel_store1" yields "store1".
                    channel = entryName.replaceAll("META-INF/channel_", "");
                    return channel;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on both the early return and the fall-through, so the zip is closed in every
            // path.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "bgf";
    }


}
