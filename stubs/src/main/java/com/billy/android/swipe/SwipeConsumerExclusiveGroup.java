// Stand-in for SmartSwipe (com.billy.android.swipe), which no registry here serves: only the members this app calls, written from its callers.
package com.billy.android.swipe;

import java.util.ArrayList;
import java.util.List;

/** Consumers of which only one may be open: opening one closes the others. */
public class SwipeConsumerExclusiveGroup {
    private final List<SwipeConsumer> members = new ArrayList<>();

    void add(SwipeConsumer consumer) {
        members.add(consumer);
    }

    void markOpening(SwipeConsumer consumer) {
        for (SwipeConsumer member : members) {
            if (member != consumer && member.isOpened()) {
                member.close(true);
            }
        }
    }
}
