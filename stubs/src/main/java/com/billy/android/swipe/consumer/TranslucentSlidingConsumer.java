// Stand-in for SmartSwipe (com.billy.android.swipe), which no registry here serves: only the members this app calls, written from its callers.
package com.billy.android.swipe.consumer;

/** Slides the content itself out of the wrapper (no drawer); opened means moved fully away. */
public class TranslucentSlidingConsumer extends SlidingConsumer {
}
