// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which no registry here serves: only the members this app calls, written from its callers.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
