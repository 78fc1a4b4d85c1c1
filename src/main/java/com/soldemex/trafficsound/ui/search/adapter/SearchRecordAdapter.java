/*
 * Tag adapter for recent search records that keeps its own list reference, so setData can swap in
 * a new list and notifyDataChanged redraws it; subclasses supply the tag views.
 */
package com.soldemex.trafficsound.ui.search.adapter;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 最近搜索列表的adapter
 */
public abstract class SearchRecordAdapter<T> extends TagAdapter<T> {
    private List<T> mTagData;

    public SearchRecordAdapter(List<T> datas) {
        super(datas);
        mTagData = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tags.
        return mTagData == null ? 0 : mTagData.size();
    }

    public void setData(List<T> datas) {
        mTagData = datas;
        notifyDataChanged();
    }

    @Override
    public T getItem(int posion) {
        return mTagData.get(posion);
    }
}
