package com.fenmevik.chinabluenews.msgchain;

import java.io.Serializable;

/**
 * One of the category_tags of a medal's extra: the tab it is listed under.
 */
public class CategoryTags implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
