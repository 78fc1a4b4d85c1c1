/*
 * Shows each string of the list as one tag row.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class RedTagsListAdapter extends BaseRecycleQuickAdapter<String> {
    Context mContext;
    public RedTagsListAdapter(Context mContext, List<String> strings) {
        super(mContext,strings);
        this.mContext = mContext;
    }

    @Override
    protected int getItemViewType(int position, String s) {
        // A single layout serves every row, so bindData has one case.
        return R.layout.item_red_tag;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, String s) {
        switch (holder.getCurLayoutId()){
            case R.layout.item_red_tag:
                // The string is put into the tag's text view as given.
                holder.setText(R.id.tv_tag, s);
                break;
        }
    }

}
