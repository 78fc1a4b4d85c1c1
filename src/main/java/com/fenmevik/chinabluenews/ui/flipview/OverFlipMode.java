package com.fenmevik.chinabluenews.ui.flipview;

/**
 * What a FlipView shows when the user flips past its first or last page.
 */
public enum OverFlipMode {
    GLOW,
    RUBBER_BAND
}
