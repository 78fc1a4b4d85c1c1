package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * A news row with three pictures (display type 2/13) in the "more" lists; bound like the other
 * recommend rows, never grayed.
 */
public class ThreeImageHolder extends CommonBaseRecommendBindingHolder {

    public ThreeImageHolder(ViewGroup parent, int layoutRes, IBindingItemClickListener listener) {
        super(parent, layoutRes, listener, false);
    }
}
