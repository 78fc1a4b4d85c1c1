/*
 * Subclasses supply onStateChanged, while this class decides which state each offset means. The
 * last reported state lives in one field per instance, so one instance should watch one app bar.
 */
package com.fenmevik.chinabluenews.oldstruct.listener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns the offset of an AppBarLayout into expanded / collapsed / in-between and reports only
 * changes of that state.
 */
public abstract class AppBarLayoutStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        INTERMEDIATE
    }

    /**
     * Starting at INTERMEDIATE means a first mid-scroll offset reports nothing; the first report
     * comes when the bar is fully expanded or fully collapsed.
     */
    private State mCurrentState = State.INTERMEDIATE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.INTERMEDIATE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
