/*
 * Base adapter for ListViews whose rows share one layout. getView gets a row and its cached views
 * from CommonViewHolder, then hands the holder and the item at that position to the subclass's
 * convert.
 */
package com.soldemex.trafficsound.adapter.myadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView adapter over a list of items that all use one row layout; subclasses fill a row in
 * convert through its CommonViewHolder.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> datas;
    private int layoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    /**
     * Called for every shown row, new or recycled, so it must set each view of the row, or values
     * from an earlier item stay visible.
     */
    public abstract void convert(CommonViewHolder helper, T item);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
