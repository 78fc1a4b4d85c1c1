package com.fenmevik.chinabluenews.utils;

import android.text.TextUtils;

/**
 * Whether a news source name is short enough for a list row.
 */
public class LengthUtils {

    private static final int MAX_SOURCE_LENGTH = 10;

    public static boolean getShortSourceVisibile(String source) {
        return !TextUtils.isEmpty(source) && source.length() <= MAX_SOURCE_LENGTH;
    }
}
