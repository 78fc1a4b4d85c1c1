package com.fenmevik.chinabluenews.web;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands data too large for an Intent (such as a bill image) from one screen to the next, in
 * memory, under a key.
 */
public class DataHolder {

    private static final DataHolder INSTANCE = new DataHolder();

    private final Map<String, Object> mData2 = new HashMap<>();

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public void setData2(String key, Object value) {
        mData2.put(key, value);
    }

    public Object getData2(String key) {
        return mData2.get(key);
    }

    public void clearData2(String key) {
        mData2.remove(key);
    }
}
