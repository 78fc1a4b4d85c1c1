package com.fenmevik.chinabluenews.ui.verticaltablayout.adapter;

/**
 * A TabAdapter with plain tabs: only the count and the titles are to be given.
 */
public abstract class SimpleTabAdapter implements TabAdapter {

    @Override
    public int getBackground(int position) {
        return 0;
    }
}
