/*
 * Binds user activity entries into a single row layout showing a name, a start-to-end time span
 * and a right-side image loaded from a URL, and appends later pages through addMoreData.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserActivityItems;
import com.soldemex.trafficsound.R;

import java.util.List;

public class UserActivityListAdapter extends BaseRecycleQuickAdapter<UserActivityItems.ActivityListBean> {
    public UserActivityListAdapter(Context context, List<UserActivityItems.ActivityListBean> data) {
        super(context, data);
        mContext = context;
    }

    public void addMoreData(List<UserActivityItems.ActivityListBean> moredata) {
        addAll(moredata);
    }


    @Override
    public void bindData(RecyclerViewHolder holder, int position, UserActivityItems.ActivityListBean data) {
        // getItemViewType only ever returns this one layout, so this single case handles every
        // row.
        switch (holder.getCurLayoutId()) {
            case R.layout.item_user_activity:
                // The title view id is taken from the com.tencent.tmfmini.sdk R class rather than
                // the app's own R.
                holder.setText(com.tencent.tmfmini.sdk.R.id.tv_item_title, data.getName())
                        .setText(R.id.tv_item_time, data.getStartTime() + "-" + data.getEndTime());
                holder.setImageUrl(R.id.iv_right_image,data.getImageUrl());
                break;

        }
    }

    @Override
    protected int getItemViewType(int position, UserActivityItems.ActivityListBean bean) {
        return R.layout.item_user_activity;
    }

}
