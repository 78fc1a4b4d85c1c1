package com.fenmevik.chinabluenews.config;

/**
 * The app themes: light or deep (night), chosen by the user or following the system, each also
 * in the gray (mourning) variant.
 */
public enum ThemeType {
    LIGHT_COLOR(0),
    DEEP_COLOR(1),
    LIGHT_SYSTEM_COLOR(2),
    DEEP_SYSTEM_COLOR(3),
    LIGHT_COLOR_WITH_GRAY(4),
    DEEP_COLOR_WITH_GRAY(5),
    LIGHT_SYSTEM_COLOR_WITH_GRAY(6),
    DEEP_SYSTEM_COLOR_WITH_GRAY(7);

    private final int type;

    ThemeType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
