/*
 * Shows a timeline list of content beans in a RecyclerView, with one of three row layouts per bean
 * picked from its groupType: a date header, an empty placeholder, or a trace row. getItemViewType
 * returns the layout resource id itself, and bindData switches on the holder's current layout id
 * to fill in that kind of row. Trace rows show or hide their two connector lines by the bean's
 * type and forward clicks to a listener set through setClickListener. addMoreData appends further
 * beans through the base adapter's addAll.
 */
package com.fenmevik.chinabluenews.msgchain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.RecommendListBean;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class ChainShareTimeLineAdapter extends BaseRecycleQuickAdapter<RecommendListBean.DataBean.PushHistoryListBean.ContentBean> {
    /**
     * May be null; it is read when a click happens, not when the row is bound, so a listener set
     * after binding still receives clicks.
     */
    private onClickTimeLine mClick;
    private List<RecommendListBean.DataBean.PushHistoryListBean.ContentBean> data;

    public onClickTimeLine getClickListener() {
        return mClick;
    }

    public void setClickListener(onClickTimeLine mClick) {
        this.mClick = mClick;
    }

    /**
     * Callback that receives the bean of the trace row whose center area was tapped.
     */
    public interface onClickTimeLine {
        void onClickItem(RecommendListBean.DataBean.PushHistoryListBean.ContentBean content);
    }

    public ChainShareTimeLineAdapter(Context context, List<RecommendListBean.DataBean.PushHistoryListBean.ContentBean> data) {
        super(context, data);
        this.data = data;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, RecommendListBean.DataBean.PushHistoryListBean.ContentBean bean) {

        try {
            int type = bean.getType();

            // The view type is the layout id, so this switch tells rows apart; the
            // empty-placeholder layout has no case and is left as inflated.
            switch (holder.getCurLayoutId()) {
                case R.layout.item_time_line_head:
                    holder.setText(R.id.stick_header_title, bean.getDate());
                    break;
                case R.layout.item_chainshare_trace:

                    // Type picks the connector lines: 0 shows both, 1 shows only tv_line, 2 shows
                    // only tvTopLine, 3 hides both; any other value sets neither, so a recycled
                    // holder keeps whatever the previous bean left.
                    if (type == 1) {
                        holder.findViewById(R.id.tvTopLine).setVisibility(View.INVISIBLE);
                        holder.findViewById(R.id.tv_line).setVisibility(View.VISIBLE);
                    } else if (type == 0) {
                        holder.findViewById(R.id.tvTopLine).setVisibility(View.VISIBLE);
                        holder.findViewById(R.id.tv_line).setVisibility(View.VISIBLE);
                    } else if (type == 2) {
                        holder.findViewById(R.id.tvTopLine).setVisibility(View.VISIBLE);
                        holder.findViewById(R.id.tv_line).setVisibility(View.INVISIBLE);
                    } else if (type == 3) {
                        holder.findViewById(R.id.tvTopLine).setVisibility(View.INVISIBLE);
                        holder.findViewById(R.id.tv_line).setVisibility(View.INVISIBLE);
                    }
                    // The lambda captures this row's bean, so each click reports the item it was
                    // bound with.
                    holder.setClickListener(R.id.rlCenter, view -> {
                        if (mClick != null) mClick.onClickItem(bean);
                    });
                    if (!StringUtil.isEmpty(bean.getTitle())) {
                        if (TextUtils.equals(bean.getTitle().trim(), "示例资讯")) {

                        } else {

                        }
                    }
                    break;

            }
        } catch (Exception e) {
        }

    }

    /**
     * groupType 1 gives the header and 2 the empty placeholder; every other value, including 0,
     * gives a trace row.
     */
    @Override
    protected int getItemViewType(int position, RecommendListBean.DataBean.PushHistoryListBean.ContentBean bean) {
        int groupType = bean.getGroupType();
        if (groupType == 1) {
            return R.layout.item_time_line_head;
        } else if (groupType == 2) {
            return R.layout.item_push_content_empty;
        } else {
            return R.layout.item_chainshare_trace;
        }
    }

    /**
     * Appends to the existing list rather than replacing it.
     */
    public void addMoreData(List<RecommendListBean.DataBean.PushHistoryListBean.ContentBean> list) {
        addAll(list);
    }
}
