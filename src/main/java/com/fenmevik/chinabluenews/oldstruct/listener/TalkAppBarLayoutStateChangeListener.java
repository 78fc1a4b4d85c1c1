package com.fenmevik.chinabluenews.oldstruct.listener;

/**
 * The same expanded / collapsed / in-between reporting, for the talk pages.
 */
public abstract class TalkAppBarLayoutStateChangeListener extends AppBarLayoutStateChangeListener {
}
