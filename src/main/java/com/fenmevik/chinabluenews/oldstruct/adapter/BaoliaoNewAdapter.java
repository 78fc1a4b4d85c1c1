/*
 * Maps every detail entry to the activity_baoliao_new layout. bindData only reads the holder's
 * current layout id and sets no views from the item.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.BaoLiaoModel;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

public class BaoliaoNewAdapter extends BaseRecycleQuickAdapter<BaoLiaoModel.LiveNewsDetailBean> {


    public BaoliaoNewAdapter(Context mContext, ArrayList<BaoLiaoModel.LiveNewsDetailBean>liveNewDetailBeans) {
        super(mContext, liveNewDetailBeans);
    }
    @Override
    protected int getItemViewType(int position, BaoLiaoModel.LiveNewsDetailBean liveNewsDetailBean) {
        // One layout id for all positions means every row shares a single view type.
        return R.layout.activity_baoliao_new;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, BaoLiaoModel.LiveNewsDetailBean item) {
        holder.getCurLayoutId();
    }
}
