package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * A news row with one large picture (display type 3) in the "more" lists; bound like the other
 * recommend rows, never grayed.
 */
public class OneLargeImageHolder extends CommonBaseRecommendBindingHolder {

    public OneLargeImageHolder(ViewGroup parent, int layoutRes, IBindingItemClickListener listener) {
        super(parent, layoutRes, listener, false);
    }
}
