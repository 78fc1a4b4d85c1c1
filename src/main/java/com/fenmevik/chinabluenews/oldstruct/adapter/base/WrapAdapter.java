/*
 * Lays out header views, then the wrapped adapter's rows, then footer views in one position range.
 * Each header or footer gets its own view type, which onCreateViewHolder maps back to the view.
 * Every other type, holder and position is passed to the wrapped adapter with the header count
 * taken off. An observer on the wrapped adapter re-sends its change notices shifted by the header
 * count, so changes made there show up here without extra calls.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts header views before and footer views after the rows of a wrapped adapter. Positions of
 * this adapter count the headers; changes of the wrapped adapter are passed on shifted by them.
 */
public class WrapAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types run up from this value by header index, and footer types start 10000 higher, so
     * the two ranges stay apart while there are fewer than 10000 headers.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 10000;

    private final T mAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();

    public WrapAdapter(T adapter) {
        mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Positions from the wrapped adapter count only its own rows, so each is moved
                // past the headers. Example: with 2 headers, row 0 becomes position 2.
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is passed on as a full refresh rather than as a shifted move.
                notifyDataSetChanged();
            }
        });
    }

    public T getWrappedAdapter() {
        return mAdapter;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // Adding a header moves every later position, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFootViews.add(view);
        notifyDataSetChanged();
    }

    public void removeFootView(int index) {
        // An index out of range is ignored.
        if (index >= 0 && index < mFootViews.size()) {
            mFootViews.remove(index);
            notifyDataSetChanged();
        }
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }

    /**
     * Changes visibility only; the views keep their layout params and positions.
     */
    public void setHeaderVisibility(boolean visible) {
        for (View view : mHeaderViews) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the first header at the given height, or hides it and lets it take no room.
     */
    public void setFirstHeaderVisibility(boolean visible, int height) {
        if (!mHeaderViews.isEmpty()) {
            setVisibility(mHeaderViews.get(0), visible, height);
        }
    }

    public void setFirstFooterVisibility(boolean visible, int height) {
        if (!mFootViews.isEmpty()) {
            setVisibility(mFootViews.get(0), visible, height);
        }
    }

    /**
     * Hidden views get height 0 as well as GONE. A view without layout params gets new full-width
     * RecyclerView ones.
     */
    private void setVisibility(View view, boolean visible, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = visible ? height : 0;
        view.setLayoutParams(params);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private boolean isHeader(int position) {
        return position < mHeaderViews.size();
    }

    private boolean isFooter(int position) {
        // Example: with 2 headers and 5 rows, positions 7 and up are footers.
        return position >= mHeaderViews.size() + mAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mAdapter.getItemCount() + mFootViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 2 headers, 5 rows, 1 footer: position 1 gives TYPE_HEADER + 1, position 4 gives
        // the wrapped type of row 2, and position 7 gives TYPE_FOOTER.
        if (isHeader(position)) {
            return TYPE_HEADER + position;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER + position - mHeaderViews.size() - mAdapter.getItemCount();
        }
        return mAdapter.getItemViewType(position - mHeaderViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
            // The type minus its range start is the header or footer index.
            return new FixedViewHolder(mHeaderViews.get(viewType - TYPE_HEADER));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFootViews.size()) {
            return new FixedViewHolder(mFootViews.get(viewType - TYPE_FOOTER));
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are fixed, so there is nothing to bind.
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        mAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Header and footer holders are not the wrapped adapter's, so their lifecycle calls stop
        // here.
        if (!(holder instanceof FixedViewHolder)) {
            mAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            mAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            mAdapter.onViewRecycled(holder);
        }
    }

    /**
     * Holds one header or footer view.
     */
    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View view) {
            // A view can have only one parent, so it is taken out of any earlier one before
            // RecyclerView adds it.
            super(detach(view));
        }

        private static View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
    }
}
