/*
 * Ties a RecyclerView row to its data binding. The row view is the binding's root, and the same
 * binding is kept so each rebind can set its variables without finding views again.
 */
package com.fenmevik.chinabluenews.httplog.adapter.holder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row holding the data binding of its layout.
 */
public class BaseLibraryViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final B mItemDataBinding;

    public BaseLibraryViewHolder(B itemDataBinding) {
        super(itemDataBinding.getRoot());
        mItemDataBinding = itemDataBinding;
    }

    public B getItemDataBinding() {
        return mItemDataBinding;
    }
}
