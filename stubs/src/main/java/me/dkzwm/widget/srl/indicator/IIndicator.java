// Stand-in for SmoothRefreshLayout 1.7 (dkzwm, me.dkzwm.widget.srl), which no registry here serves: only the members this app calls, written from its callers.
package me.dkzwm.widget.srl.indicator;

/** Positions of the content while it is pulled (in pixels from its resting place). */
public interface IIndicator {
    int getCurrentPos();

    int getLastPos();

    int getOffsetToLoadMore();

    boolean hasJustLeftStartPosition();
}
