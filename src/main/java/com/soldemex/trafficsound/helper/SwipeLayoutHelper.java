package com.soldemex.trafficsound.helper;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Common set-up of the pull-to-refresh lists, after their listeners are set: the layout starts
 * idle, with neither refresh nor load-more running. Screens call it under several names.
 */
public class SwipeLayoutHelper {

    public static void setup(SwipeToLoadLayout layout) {
        layout.setRefreshing(false);
        layout.setLoadingMore(false);
    }

    public static void init(SwipeToLoadLayout layout) {
        setup(layout);
    }

    public static void apply(SwipeToLoadLayout layout) {
        setup(layout);
    }

    public static void configure(SwipeToLoadLayout layout) {
        setup(layout);
    }
}
