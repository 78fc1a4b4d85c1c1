package com.soldemex.trafficsound.utils;

/**
 * Route distances and durations as the map screens show them.
 */
public class DistanceFormatter {

    /**
     * Metres: below 1000 as "850米", above as kilometres with one decimal, "12.3公里".
     */
    public static String formatDistance(int meters) {
        if (meters < 1000) {
            return meters + "米";
        }
        return String.format("%.1f公里", meters / 1000f);
    }

    public static String format(int meters) {
        return formatDistance(meters);
    }

    /**
     * Seconds as "1小时5分钟", or "5分钟" under an hour (at least one minute).
     */
    public static String formatDuration(int seconds) {
        int minutes = Math.max(1, seconds / 60);
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }
}
