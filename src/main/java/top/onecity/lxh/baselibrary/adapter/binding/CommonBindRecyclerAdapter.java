package top.onecity.lxh.baselibrary.adapter.binding;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.MultiTypeSupport;

/**
 * Adapter of data-binding holders: one layout, or a layout per item (MultiTypeSupport, the layout
 * id is then the view type). Subclasses make the holder for a view type in createHolder.
 */
public abstract class CommonBindRecyclerAdapter<T> extends RecyclerView.Adapter<BaseBindRecyclerViewHolder> {

    protected Context mContext;
    protected List<T> data = new ArrayList<>();
    protected int mLayoutId = -1;
    /**
     * Whether the items are drawn in colour (false: the grey mourning-day mode of the lists).
     */
    protected boolean mColorFul = true;
    private MultiTypeSupport<T> mMultiTypeSupport;
    private OnBindItemClickListener<T> mItemClickListener;
    private OnBindViewClickListener<T> mBindViewClickListener;

    public CommonBindRecyclerAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public CommonBindRecyclerAdapter(Context context, MultiTypeSupport<T> multiTypeSupport) {
        mContext = context;
        mMultiTypeSupport = multiTypeSupport;
    }

    /**
     * layoutId is the item layout: the view type itself with MultiTypeSupport, else the one layout.
     */
    public abstract BaseBindRecyclerViewHolder createHolder(ViewGroup parent, int viewType, int layoutId);

    @Override
    public int getItemViewType(int position) {
        return mMultiTypeSupport != null ? mMultiTypeSupport.getLayoutId(data.get(position), position) : mLayoutId;
    }

    @Override
    public BaseBindRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType, mMultiTypeSupport != null ? viewType : mLayoutId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseBindRecyclerViewHolder holder, int position) {
        T item = data.get(position);
        holder.onBindViewHolder(item, position);
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mItemClickListener.onClick(item, position));
        }
        if (mBindViewClickListener != null) {
            mBindViewClickListener.onBind(item, holder, position);
        }
    }

    @Override
    public void onBindViewHolder(BaseBindRecyclerViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            refreshPartByPayload(holder, position, payloads);
        }
    }

    /**
     * Updates part of an item for notifyItemChanged(position, payload); nothing by default.
     */
    public void refreshPartByPayload(BaseBindRecyclerViewHolder holder, int position, List<Object> payloads) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void addAll(List<? extends T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Shows the given items instead of the old ones.
     */
    public void resetAll(List<? extends T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the item at position (if there is one) and notifies the list.
     */
    public void remove(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size() - position);
    }

    /**
     * Appends one item; the caller notifies the list.
     */
    public void add(T item) {
        data.add(item);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setColorful(boolean colorful) {
        mColorFul = colorful;
    }

    public boolean isColorful() {
        return mColorFul;
    }

    public void setOnItemClickListener(OnBindItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public void setOnBindViewClickListener(OnBindViewClickListener<T> listener) {
        mBindViewClickListener = listener;
    }
}
