/*
 * Wraps a string-to-string map that starts empty, so getMap() returns a usable map unless
 * setMap(null) has replaced it.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PromotionRecordBean implements Serializable {
    private Map<String, String> map = new HashMap<>();

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
