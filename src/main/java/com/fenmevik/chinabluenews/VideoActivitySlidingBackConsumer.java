package com.fenmevik.chinabluenews;

import android.app.Activity;

import com.billy.android.swipe.consumer.ActivitySlidingBackConsumer;

/**
 * Swipe-right-to-go-back of the pages with video or web content: the page slides away from a
 * swipe that starts in the left third of the screen (not only at the very edge, which the video
 * and web views would take) and is closed when it is fully away.
 */
public class VideoActivitySlidingBackConsumer extends ActivitySlidingBackConsumer {

    public VideoActivitySlidingBackConsumer(Activity activity) {
        super(activity);
        setEdgeSize(activity.getResources().getDisplayMetrics().widthPixels / 3);
    }
}
