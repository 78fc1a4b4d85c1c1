/*
 * Static, process-wide subscription cache keyed by user id. Every lookup goes through
 * currentUserMap, which returns the logged-in user's map, or null when logged out or when
 * putUserId has not filled it. With no map, isSubscribed is false, getSubscribedSize is 0 and
 * add/cancel does nothing.
 */
package com.fenmevik.chinabluenews.config;

import com.fenmevik.chinabluenews.base.NewsApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The blue-video channels each user subscribed to, kept in memory: user id -> (channel id -> "1").
 */
public class GlobalDataConfig {

    public static Map<String, Map<String, String>> sBlueVideoSubsribeMap = new HashMap<>();

    /**
     * Stores the caller's map object itself, so later add/cancel calls change that same map.
     */
    public static void putUserId(String userId, Map<String, String> subscribeMap) {
        sBlueVideoSubsribeMap.put(userId, subscribeMap);
    }

    private static Map<String, String> currentUserMap() {
        return NewsApplication.isLogin() ? sBlueVideoSubsribeMap.get(NewsApplication.getmUserID()) : null;
    }

    public static boolean isSubscribed(String channelId) {
        Map<String, String> map = currentUserMap();
        return map != null && map.containsKey(channelId);
    }

    public static void addOrCancelBlueVideoSubscribe(boolean add, String channelId) {
        Map<String, String> map = currentUserMap();
        if (map == null) {
            return;
        }
        if (add) {
            // The value is always "1"; only the presence of the key is ever read.
            map.put(channelId, "1");
        } else {
            map.remove(channelId);
        }
    }

    public static int getSubscribedSize() {
        Map<String, String> map = currentUserMap();
        return map == null ? 0 : map.size();
    }
}
