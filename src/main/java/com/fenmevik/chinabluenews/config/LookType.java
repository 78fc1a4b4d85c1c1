package com.fenmevik.chinabluenews.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The list styles (lookType of a column node) this app version can show; nodes of other styles are
 * left out of the lists.
 */
public class LookType {

    private static final String[] TYPES = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14",
            "15", "16", "17", "20", "21", "22", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35",
            "36", "37", "39"};

    /**
     * lookType -> itself.
     */
    public static Map<String, String> getLookTypeMap() {
        Map<String, String> map = new HashMap<>();
        for (String type : TYPES) {
            map.put(type, type);
        }
        return map;
    }
}
