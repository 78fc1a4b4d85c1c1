/*
 * Shows each tag string as the text of one row, using a single layout for every item and keeping
 * no selection state.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * 短视频界面 标签列表
 */
public class ShortVideoTagsListAdapter extends BaseRecycleQuickAdapter<String> {


    Context mContext;

    public ShortVideoTagsListAdapter(Context context, List<String> datas) {
        super(context, datas);
        this.mContext = context;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, String data) {
        // getItemViewType always returns this layout, so every row goes through this case.
        switch (holder.getCurLayoutId()) {
            case R.layout.item_short_video_tag:
                holder.setText(R.id.tv_tag,data);
                break;
        }

    }



    @Override
    protected int getItemViewType(int position, String data) {
        return R.layout.item_short_video_tag;
    }

}
