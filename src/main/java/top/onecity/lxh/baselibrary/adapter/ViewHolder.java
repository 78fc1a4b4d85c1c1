/*
 * Item holder that caches child views by id in a SparseArray, so findViewById normally runs once
 * per id for the holder's life. Its setters return the holder so calls can be chained. It also
 * keeps the layout it was inflated from and the position that CommonRecyclerAdapter writes on each
 * bind.
 */
package top.onecity.lxh.baselibrary.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of CommonRecyclerAdapter: finds the item's views by id (cached) and knows its layout and
 * bound position.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final int mLayoutId;
    /**
     * Package-private; written by CommonRecyclerAdapter.onBindViewHolder and read back through
     * getPositsion.
     */
    int mPosition;

    public ViewHolder(View itemView, int layoutId) {
        super(itemView);
        mLayoutId = layoutId;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A miss stores whatever findViewById returns, even null, and a stored null is looked up
        // again on the next call for that id.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's target type decides it, so a wrong type fails with
        // ClassCastException where the result is assigned.
        return (T) view;
    }

    public View getView() {
        return itemView;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setViewVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // false means GONE, so the view takes no space; setInVisible keeps the space instead.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setInVisible(int viewId) {
        getView(viewId).setVisibility(View.INVISIBLE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * A listener for taps on the whole item.
     */
    public ViewHolder setOnIntemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }

    /**
     * The position this holder was last bound to.
     */
    public int getPositsion() {
        return mPosition;
    }

    public int getCurLayoutId() {
        return mLayoutId;
    }
}
