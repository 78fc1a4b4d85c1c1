/*
 * Holds a private copy of the rows and drives RecyclerView through it. The subclass's layout id
 * for a row becomes its view type, onCreateViewHolder inflates that id into a RecyclerViewHolder,
 * and onBindViewHolder wires the click listener before calling bindData. The add and replace
 * methods change the copy and send the matching change notice, so the list is changed through
 * them, or through getmData followed by a notify call.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose view type is the row's layout id: subclasses answer getItemViewType(position,
 * item) with a layout, the row is inflated from it and bindData fills it. A tap on a row goes to
 * the OnItemClickListener with the row's item.
 */
public abstract class BaseRecycleQuickAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context mContext;
    protected List<T> mData;
    protected LayoutInflater mInflater;
    private OnItemClickListener<T> mOnItemClickListener;

    public BaseRecycleQuickAdapter(Context context, List<T> data) {
        mContext = context;
        // A copy, so later changes to the caller's list are not seen; null gives an empty list.
        mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        mInflater = LayoutInflater.from(context);
    }

    protected abstract int getItemViewType(int position, T item);

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, mData.get(position));
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches it.
        View view = mInflater.inflate(viewType, parent, false);
        return new RecyclerViewHolder(mContext, view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        final T item = mData.get(position);
        // The listener is read at bind time, so one set later reaches a row only once it is bound
        // again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position and item are the ones captured at bind time.
                    mOnItemClickListener.onItemClick(v, position, item);
                }
            });
        }
        bindData(holder, position, item);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public List<T> getmData() {
        return mData;
    }

    public void addAll(List<T> list) {
        if (list == null) {
            return;
        }
        int start = mData.size();
        mData.addAll(list);
        // Example: 5 rows plus 3 new ones gives an insert at 5 of 3 rows.
        notifyItemRangeInserted(start, list.size());
    }

    public void addAllToFirst(List<T> list) {
        if (list == null) {
            return;
        }
        mData.addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }

    public void replaceAll(List<T> list) {
        // the given list may be the one this adapter shows: copied before the clear
        List<T> items = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }
}
