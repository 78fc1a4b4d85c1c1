package com.soldemex.trafficsound.utils;

import android.content.Context;

import com.soldemex.common.util.DataCleanManagerUtil;

/**
 * The app's cache size (as text) and clearing it.
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        return DataCleanManagerUtil.getTotalCacheSize(context);
    }

    public static void clearAllCache(Context context) {
        DataCleanManagerUtil.clearAllCache(context);
    }
}
