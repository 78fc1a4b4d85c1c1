/*
 * Shows push-history entries as a timeline whose row layout is picked per item from its group
 * type: a date header, an empty placeholder, or a trace row. Trace rows show content, an optional
 * title and a formatted push time, and the item's type decides which of the two connector lines
 * above and below are drawn. Clicks on a trace row's centre area go to whatever onClickTimeLine
 * listener is set at click time, and the add methods append or prepend pages through the base
 * adapter.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.RecommendListBean;
import com.fenmevik.chinabluenews.utils.Utils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class TimeLineAdapter extends BaseRecycleQuickAdapter<RecommendListBean.DataBean.PushHistoryListBean.ContentBean> {

    private List<RecommendListBean.DataBean.PushHistoryListBean.ContentBean> data;
    private onClickTimeLine mClick;

    public TimeLineAdapter(Context context,List<RecommendListBean.DataBean.PushHistoryListBean.ContentBean> data) {
        super(context, data);
        this.data = data;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int i, RecommendListBean.DataBean.PushHistoryListBean.ContentBean bean) {
        try {
            int type = bean.getType();

            // The switch runs on the layout already chosen by getItemViewType, so a header row
            // only needs its date and an empty row needs nothing.
            switch (holder.getCurLayoutId()) {
                //头布局
                case R.layout.item_time_line_head:
                    holder.setText(R.id.stick_header_title, bean.getDate());
                    break;

                //跟踪
                case R.layout.item_trace:

                    // Type 1 hides the top line, 2 hides the bottom line, 3 hides both and 0 shows
                    // both; any other type leaves whatever visibility the recycled view last had.
                    if(type==1){
                        holder.findViewById(R.id.tvTopLine).setVisibility(View.INVISIBLE);
                        holder.findViewById(R.id.tv_line).setVisibility(View.VISIBLE);

                    }else if(type==0){
                        holder.findViewById(R.id.tvTopLine).setVisibility(View.VISIBLE);
                        holder.findViewById(R.id.tv_line).setVisibility(View.VISIBLE);
                    }else if(type==2){
                        holder.findViewById(R.id.tvTopLine).setVisibility(View.VISIBLE);
                        holder.findViewById(R.id.tv_line).setVisibility(View.INVISIBLE);
                    }else if(type==3){
                        holder.findViewById(R.id.tvTopLine).setVisibility(View.INVISIBLE);
                        holder.findViewById(R.id.tv_line).setVisibility(View.INVISIBLE);
                    }

                    String time = Utils.getSimpleDateTime(bean.getActionPushTime());


                    // The listener field is read inside the lambda, so a listener set after
                    // binding still receives clicks.
                    holder.setClickListener(R.id.rlCenter, v -> {
                        if(mClick!=null){
                            mClick.onClickItem(bean);
                        }
                    });
                    holder.setText(R.id.tvAcceptStation,bean.getContent());
                    // A blank title, or one that equals "中国蓝新闻" after trimming, hides the title
                    // view instead of showing it.
                    if(StringUtil.isEmpty(bean.getTitle()) || TextUtils.equals(bean.getTitle().trim(),"中国蓝新闻")){
                        holder.setVisible(R.id.tvAcceptTitle,false);
                    }else {
                        holder.setVisible(R.id.tvAcceptTitle,true);
                        holder.setText(R.id.tvAcceptTitle,bean.getTitle());
                    }
                    holder.setText(R.id.tvAcceptTime, time);
                    break;

                //空的
                case R.layout.item_push_content_empty:
                default:
                    break;
            }
        } catch (Exception w) {

        }

    }

    @Override
    protected int getItemViewType(int position, RecommendListBean.DataBean.PushHistoryListBean.ContentBean bean) {

        int groupType = bean.getGroupType();

        // Group type 1 is a header and 2 is empty; every other value, including 0, falls through
        // to the trace layout.
        switch (groupType) {

            //头布局
            case 1:
                return R.layout.item_time_line_head;

            //空布局
            case 2:
                return R.layout.item_push_content_empty;

            default:

                return R.layout.item_trace;
        }

    }
    public TimeLineAdapter.onClickTimeLine getClickListener() {
        return mClick;
    }

    public void setClickListener(TimeLineAdapter.onClickTimeLine mClickListener) {
        this.mClick = mClickListener;
    }

    public interface onClickTimeLine {
        void onClickItem(RecommendListBean.DataBean.PushHistoryListBean.ContentBean data);
    }


    /**
     * 添加列表数据
     * @param moredata
     */
    public void addMoreData(List<RecommendListBean.DataBean.PushHistoryListBean.ContentBean> moredata) {
        addAll(moredata);
    }

    /**
     * Inserts the new page ahead of the existing items through the base adapter's addAllToFirst.
     */
    public void addToFirstData(List<RecommendListBean.DataBean.PushHistoryListBean.ContentBean> moredata) {
        addAllToFirst(moredata);
    }
}
