package com.fenmevik.chinabluenews.utils;

import android.text.TextUtils;

/**
 * Display names of blue-media channels: the long official suffixes are left out.
 */
public class BlueUtils {

    private static final String[] SUFFIXES = {"融媒体中心", "新闻传媒中心", "传媒集团"};

    /**
     * "XX县融媒体中心" is shown as "XX县".
     */
    public static String applyRules(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        for (String suffix : SUFFIXES) {
            if (name.endsWith(suffix) && name.length() > suffix.length()) {
                return name.substring(0, name.length() - suffix.length());
            }
        }
        return name;
    }

    /**
     * As applyRules, and at most 6 characters (longer names end in "…").
     */
    public static String applyRules2(String name) {
        String result = applyRules(name);
        return result.length() > 6 ? result.substring(0, 6) + "…" : result;
    }
}
