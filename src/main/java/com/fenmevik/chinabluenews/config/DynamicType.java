package com.fenmevik.chinabluenews.config;

/**
 * Kinds of entries of a user's activity feed.
 */
public enum DynamicType {
    PRAISE(1),
    COMMENT(2),
    SNAP(3);

    private final int type;

    DynamicType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
