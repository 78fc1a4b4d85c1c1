package com.fenmevik.chinabluenews.msgchain;

import java.io.Serializable;

/**
 * One of the category_tags of a medal's extra: the tab it is listed under. Tabs sort by name.
 */
public class CategoryTags implements Serializable, Comparable<CategoryTags> {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int compareTo(CategoryTags other) {
        return String.valueOf(value).compareTo(String.valueOf(other.value));
    }
}
