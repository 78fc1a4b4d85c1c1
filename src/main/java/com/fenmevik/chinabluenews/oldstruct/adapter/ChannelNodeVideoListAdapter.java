/*
 * Binds a list of replay-order video items into rows that each show a thumbnail, title, publish
 * date, duration and view count. Every item uses one layout, and bindData fills that layout from
 * the bean. The row whose position equals mLastPos gets a highlight title colour. setClickList
 * changes that position and needThumbnail switches the image on or off. Both only take effect when
 * rows are next bound, because neither triggers a refresh.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvChannelVideoBean;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.xinlan.utilstools.DateUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 *
 * 栏目节目单视频列表界面所区域视频列表
 *
 */
public class ChannelNodeVideoListAdapter extends  BaseRecycleQuickAdapter<TvChannelVideoBean.DataBean.TvReplayOrderListBean> {

    /**
     * -1 matches no adapter position, so no row is highlighted until setClickList is called.
     */
    private int mLastPos = -1;
    boolean showThumbnail=true;

    public ChannelNodeVideoListAdapter(Context  mContext,List<TvChannelVideoBean.DataBean.TvReplayOrderListBean>  mDataset){
        super(mContext,mDataset);
        this.mContext = mContext;
    }

    public void addMoreData(List<TvChannelVideoBean.DataBean.TvReplayOrderListBean> data) {
        addAll(data);
    }

    @Override
    protected int getItemViewType(int position, TvChannelVideoBean.DataBean.TvReplayOrderListBean bean) {
        // Every item maps to this single layout id, which bindData checks before touching any
        // view.
        return R.layout.video_list_item_left_image_with_title;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, TvChannelVideoBean.DataBean.TvReplayOrderListBean bean) {
        if(holder.getCurLayoutId() ==  R.layout.video_list_item_left_image_with_title){//常规新闻布局
            // A null bean returns early and leaves the row's views as they were.
            if(bean == null){
                return;
            }
            CustomSkinTextView textView = (CustomSkinTextView) holder.getTextView(R.id.tv_video_list_left_image_title);
            if (showThumbnail){
                // Assumes getVideo() is non-null, as do the duration lookup below.
                holder.setRoundImageUrl(R.id.iv_video_list_left_image,bean.getVideo().getVideoThumbnail());
            } else {
                holder.setVisible(R.id.iv_video_list_right,false);

            }


            // The view count gets the suffix "阅" appended, so a pv of 120 is shown as "120阅".
            holder.setText(R.id.tv_video_list_left_image_title,bean.getTitle())
                    .setText(R.id.tv_video_list_left_image_date,DateUtils.dateToNyr(bean.getPublishTime()))
                    .setText(R.id.demand_duration, DateUtils.TimestampFormat(bean.getVideo().getDuration()))
                    .setText(R.id.tv_video_list_left_image_pv,bean.getPv()+"阅");
             // Rows are recycled, so the else branch must reset the default colour. Without it, a
             // previously highlighted view would keep the highlight at another position.
             if(mLastPos == position){
                 if (mContext != null){
                     textView.setSkinTextColorResource(R.color.color_ba9e83);
                 }
             }else{
                 if (mContext != null){
                     textView.setSkinTextColorResource(R.color.theme_3B434E_with_c9cacc);
                 }
             }

        }
    }

    /**
     * Only stores the position. The caller must rebind rows (for example, by notifying the
     * adapter) for the colour change to show.
     */
    public void setClickList(int position){
        mLastPos = position;
    }

    public int getmLastPos(){
        return mLastPos;
    }

    /**
     * Read in bindData, so it affects only rows bound after the call.
     */
    public void needThumbnail(boolean needThumbnail){
        showThumbnail=needThumbnail;
    }

}
