/*
 * Shows the name of each sub-category in a single-text row of one view type. The adapter binds
 * nothing else and keeps no state of its own beyond what the base class holds.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsListItems;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * 选择所在地列表适配器
 */
public class SelectLocationAdapter extends BaseRecycleQuickAdapter<NewsListItems.SubCategoryBean> {

    public SelectLocationAdapter(Context context, List<NewsListItems.SubCategoryBean> datas) {
        super(context, datas);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, NewsListItems.SubCategoryBean data) {
        // Only the name is bound; other fields of the bean are not shown.
        holder.setText(R.id.tv_city,data.getName());
    }

    @Override
    protected int getItemViewType(int position, NewsListItems.SubCategoryBean data) {
        return R.layout.item_select_location;
    }
}
