/*
 * Throttles actions per string key; all keys share one static map.
 */
package com.tencent.liteav.demo.superplayer.model.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 key 限制操作的频率
 */
public class PlayerBtnClickUtils {

    private static final Map<String, Long> sLastTimes = new HashMap<>();

    /**
     * 距离同一 key 的上次放行超过 interval 毫秒时返回 true 并记下本次时间
     */
    public static synchronized boolean isFastClick(long interval, String key) {
        // Returns true when the action may go ahead: on the first call for a key, or at least
        // interval ms after the last allowed call. With interval 500, calls at 0, 300 and 600 give
        // true, false, true.
        long now = System.currentTimeMillis();
        Long last = sLastTimes.get(key);
        if (last == null || now - last >= interval) {
            sLastTimes.put(key, now);
            return true;
        }
        return false;
    }
}
