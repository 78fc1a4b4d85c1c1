package com.fenmevik.chinabluenews.popularshow;

/**
 * Told when the live header of the popular-show list scrolls out of view (true) or back (false).
 */
public interface IPopularShowListControl {
    void callBack(boolean scroll);
}
