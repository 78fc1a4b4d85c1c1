/*
 * Base adapter for a RecyclerView list with a single item layout. onCreateViewHolder inflates
 * mLayoutId into a ViewHolder. onBindViewHolder stores the position in the holder, wires the item
 * tap to the listener when one is set, and then hands the holder and the item at that position to
 * the subclass's convert. The item list is kept by reference, and a null list becomes an empty one
 * so getItemCount has a list to count.
 */
package top.onecity.lxh.baselibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with one item layout: subclasses fill each item in convert. Taps on an item go to
 * the OnItemClickListener.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * A tap on the item at a position.
     */
    public interface OnItemClickListener extends top.onecity.lxh.baselibrary.adapter.OnItemClickListener {
    }

    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutId;
    private top.onecity.lxh.baselibrary.adapter.OnItemClickListener mItemClickListener;

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data != null ? data : new ArrayList<>();
        mLayoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the layout's own width, height and margins are kept.
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new ViewHolder(itemView, mLayoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mPosition = position;
        if (mItemClickListener != null) {
            // The tap reads getAdapterPosition when it happens rather than the bound position, so
            // a tap after items were inserted or removed reports where the item is now.
            holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(holder.getAdapterPosition()));
        }
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Shows a new list instead of the old one.
     */
    public void updateData(List<T> data) {
        mData = data != null ? data : new ArrayList<>();
    }

    public void setOnItemClickListener(top.onecity.lxh.baselibrary.adapter.OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public top.onecity.lxh.baselibrary.adapter.OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }
}
