/*
 * Records the pubIds of opened articles in an in-memory LinkedHashSet, loaded lazily from one
 * comma-joined preferences string and written back whole after each change. The set keeps
 * insertion order, so its first element is the oldest read, and that element is evicted once the
 * set holds more than 500.
 */
package com.fenmevik.chinabluenews.utils;

import android.text.TextUtils;

import com.fenmevik.chinabluenews.base.NewsApplication;

import java.util.LinkedHashSet;
import java.util.Set;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

/**
 * The articles the user has opened (their pubIds, the last 500), so lists can show them as read.
 */
public class NewsHistoryUtils {

    private static final String KEY = "NEWS_READ_HISTORY";
    private static final int MAX = 500;
    private static Set<String> sHistory;

    /**
     * Loaded once, on the first call of any public method; later calls use the cached set.
     */
    private static Set<String> history() {
        if (sHistory == null) {
            sHistory = new LinkedHashSet<>();
            String stored = SharePreferencesUtils.getString(NewsApplication.getAppContext(), KEY, "");
            if (!TextUtils.isEmpty(stored)) {
                for (String id : stored.split(",")) {
                    sHistory.add(id);
                }
            }
        }
        return sHistory;
    }

    public static boolean judgeIsInHistory(String pubId) {
        return !TextUtils.isEmpty(pubId) && history().contains(pubId);
    }

    public static void addHistory(String pubId) {
        if (TextUtils.isEmpty(pubId)) {
            return;
        }
        Set<String> set = history();
        // Removing before adding moves an id that is read again to the end, so it counts as
        // newest. With 500 ids stored, a new id makes 501 and the oldest one is dropped.
        set.remove(pubId);
        set.add(pubId);
        while (set.size() > MAX) {
            set.remove(set.iterator().next());
        }
        SharePreferencesUtils.setString(NewsApplication.getAppContext(), KEY, TextUtils.join(",", set));
    }

    public static void clearHistory() {
        history().clear();
        SharePreferencesUtils.setString(NewsApplication.getAppContext(), KEY, "");
    }
}
