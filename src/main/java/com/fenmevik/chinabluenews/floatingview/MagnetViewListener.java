package com.fenmevik.chinabluenews.floatingview;

/**
 * Events of a FloatingMagnetView: removed, tapped, or dropped after a drag.
 */
public interface MagnetViewListener {

    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);

    void onMoveEnd();
}
