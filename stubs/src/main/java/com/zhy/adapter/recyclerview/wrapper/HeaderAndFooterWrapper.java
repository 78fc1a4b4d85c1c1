// Stand-in for base-rvadapter by hongyang (com.zhy.adapter.recyclerview), which no registry here serves: only the members this app calls, written from its callers.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

/** Wraps an adapter with header views before its rows and foot views after them. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    private final SparseArray<View> mHeaderViews = new SparseArray<>();
    private final SparseArray<View> mFootViews = new SparseArray<>();
    private final RecyclerView.Adapter mInnerAdapter;

    // Unlike the library's wrapper, this stub overrides neither onAttachedToRecyclerView nor
    // onViewAttachedToWindow, so under a GridLayoutManager or StaggeredGridLayoutManager header
    // and foot rows take one span instead of the full row width.
    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderViews.get(viewType) != null) return ViewHolder.createViewHolder(parent.getContext(), mHeaderViews.get(viewType));
        if (mFootViews.get(viewType) != null) return ViewHolder.createViewHolder(parent.getContext(), mFootViews.get(viewType));
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) return mHeaderViews.keyAt(position);
        int realPosition = position - getHeadersCount();
        if (realPosition >= getRealItemCount()) return mFootViews.keyAt(realPosition - getRealItemCount());
        return mInnerAdapter.getItemViewType(realPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int realPosition = position - getHeadersCount();
        if (position >= getHeadersCount() && realPosition < getRealItemCount()) mInnerAdapter.onBindViewHolder(holder, realPosition);
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + getRealItemCount();
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    public void addHeaderView(View view) {
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    public void addFootView(View view) {
        mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, view);
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }
}
