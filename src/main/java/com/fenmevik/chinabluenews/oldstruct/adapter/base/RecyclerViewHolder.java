package com.fenmevik.chinabluenews.oldstruct.adapter.base;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Holder for BaseRecycleQuickAdapter rows. Child views are looked up once and cached by id; the
 * setters return the holder so calls can be chained.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private static final int ROUND_RADIUS_DP = 4;
    private final SparseArray<View> mViews = new SparseArray<>();
    private Context mContext;
    /**
     * The layout this row was inflated from (the adapter's view type).
     */
    private int mLayoutId;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public RecyclerViewHolder(Context context, View itemView, int layoutId) {
        super(itemView);
        mContext = context;
        mLayoutId = layoutId;
    }

    public int getCurLayoutId() {
        return mLayoutId;
    }

    public View getView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public <T extends View> T findViewById(int viewId) {
        return getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public RecyclerViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public RecyclerViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        view.setTextColor(mContext.getResources().getColor(colorRes));
        return this;
    }

    public RecyclerViewHolder setTextSize(int viewId, int size) {
        TextView view = getView(viewId);
        view.setTextSize(size);
        return this;
    }

    public RecyclerViewHolder setTypeface(int viewId, Typeface typeface) {
        TextView view = getView(viewId);
        view.setTypeface(typeface);
        return this;
    }

    public RecyclerViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerViewHolder setInVisible(int viewId) {
        getView(viewId).setVisibility(View.INVISIBLE);
        return this;
    }

    public RecyclerViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public RecyclerViewHolder setImageUrl(int viewId, String url) {
        Glide.with(mContext).load(url).into(getImageView(viewId));
        return this;
    }

    public RecyclerViewHolder setImageUrl(int viewId, String url, int placeholderRes) {
        Glide.with(mContext).load(url).apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes)).into(getImageView(viewId));
        return this;
    }

    public RecyclerViewHolder setCircleImageUrl(int viewId, String url, int errorRes) {
        Glide.with(mContext).load(url).apply(RequestOptions.circleCropTransform().placeholder(errorRes).error(errorRes)).into(getImageView(viewId));
        return this;
    }

    public RecyclerViewHolder setRoundImageUrl(int viewId, String url) {
        Glide.with(mContext).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners((int) (ROUND_RADIUS_DP * mContext.getResources().getDisplayMetrics().density)))).into(getImageView(viewId));
        return this;
    }

    public RecyclerViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public RecyclerViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public RecyclerViewHolder setBackground(int viewId, int backgroundRes) {
        return setBackgroundRes(viewId, backgroundRes);
    }

    public RecyclerViewHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public RecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public RecyclerViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        return setOnClickListener(viewId, listener);
    }
}
