package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

public class PromotionRecordBean implements Serializable {
    private String map;

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }
}
