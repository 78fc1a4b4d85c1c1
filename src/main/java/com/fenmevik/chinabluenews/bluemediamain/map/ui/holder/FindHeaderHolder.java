/*
 * Binds a ViewTypeItem to a header row through the layout's binding and hands taps to the listener
 * set in the constructor.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.zenbefen.android.chinablue.databinding.FindItemHeaderBinding;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * Header row of the discover lists (view type "100"); a tap goes to the list's item listener.
 */
public class FindHeaderHolder extends CommonBindViewHolder<ViewTypeItem, FindItemHeaderBinding> {

    public FindHeaderHolder(ViewGroup parent, int layoutId, IBindingItemClickListener listener) {
        super(parent, layoutId);
        setBindingItemClickListener(listener);
    }

    @Override
    public void onBindViewHolder(ViewTypeItem item, int position) {
        super.onBindViewHolder(item, position);
        mHolderBinding.setVariable(4, item);
        // Bindings are applied now rather than on the next frame, so the row is measured with the
        // new item's data.
        mHolderBinding.executePendingBindings();
    }
}
