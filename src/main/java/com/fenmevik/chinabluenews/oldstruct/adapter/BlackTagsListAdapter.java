/*
 * Shows a list of plain strings as tags, one item_black_tag row each with the string placed in
 * tv_tag.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class BlackTagsListAdapter extends BaseRecycleQuickAdapter<String> {


    /**
     * Holds the context given to the constructor, alongside the copy the base class receives.
     */
    Context mContext;

    public BlackTagsListAdapter(Context mContext, List<String> tagList) {
        super(mContext, tagList);
        this.mContext = mContext;

    }

    @Override
    protected int getItemViewType(int position, String bean) {
        return R.layout.item_black_tag;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, String item) {
        int layoutId = holder.getCurLayoutId();
        if(layoutId== R.layout.item_black_tag){
            holder.setText(R.id.tv_tag,item);
        }
    }
}
