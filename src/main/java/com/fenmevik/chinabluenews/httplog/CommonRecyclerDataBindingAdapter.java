/*
 * Backs a RecyclerView with a list shown through one data-binding layout. onCreateViewHolder
 * inflates that layout into a binding held by the row. onBindViewHolder passes the row and the
 * item at its position to the subclass's convert, then flushes the binding.
 */
package com.fenmevik.chinabluenews.httplog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.httplog.adapter.holder.BaseLibraryViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items shown with one data-binding layout; subclasses fill a row's binding in convert.
 */
public abstract class CommonRecyclerDataBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseLibraryViewHolder<B>> {

    protected final List<T> mData;
    private final int mLayoutId;

    public CommonRecyclerDataBindingAdapter(List<T> data, int layoutId) {
        // A null list becomes an empty one, so size and get never meet null. A given list is kept
        // by reference, not copied, so changes made to it outside the adapter change the rows.
        mData = data == null ? new ArrayList<>() : data;
        mLayoutId = layoutId;
    }

    protected abstract void convert(BaseLibraryViewHolder<B> holder, T itemData, int position);

    @NonNull
    @Override
    public BaseLibraryViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutId, parent, false);
        return new BaseLibraryViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseLibraryViewHolder<B> holder, int position) {
        convert(holder, mData.get(position), position);
        // Applies what convert set straight away, so the row shows its new item when it is drawn,
        // not a frame later.
        holder.getItemDataBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }
}
