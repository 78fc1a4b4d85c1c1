// Stand-in for SmartSwipe (com.billy.android.swipe), which no registry here serves: only the members this app calls, written from its callers.
package com.billy.android.swipe.consumer;

import android.app.Activity;

/** Slides the activity's content away; once fully away the activity finishes. */
public class ActivitySlidingBackConsumer extends TranslucentSlidingConsumer {
    protected final Activity mActivity;

    public ActivitySlidingBackConsumer(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void onOpened() {
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }
}
