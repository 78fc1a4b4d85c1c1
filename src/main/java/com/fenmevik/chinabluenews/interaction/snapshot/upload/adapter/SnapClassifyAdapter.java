/*
 * Binds each CategoryBean to a row of the category dialog by writing its name into tv_name. Every
 * row returns the item_snap_classify layout id as its view type, so all rows share one layout, and
 * row clicks come from BaseRecycleQuickAdapter.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.upload.adapter;

import android.content.Context;

import com.fenmevik.chinabluenews.interaction.snapshot.upload.SnapShotUploadActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class SnapClassifyAdapter extends BaseRecycleQuickAdapter<SnapShotUploadActivity.CategoryBean> {

    public SnapClassifyAdapter(Context context, List<SnapShotUploadActivity.CategoryBean> datas) {
        super(context, datas);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, SnapShotUploadActivity.CategoryBean item) {
        holder.setText(R.id.tv_name, item.getName());
    }

    @Override
    protected int getItemViewType(int position, SnapShotUploadActivity.CategoryBean o) {
        return R.layout.item_snap_classify;
    }
}
