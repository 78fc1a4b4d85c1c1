/*
 * Shows a horizontal row of topic thumbnails in which one selected index is drawn larger and with
 * a border. changeSelected moves that index and redraws every row, so both the old and the new
 * selection change size.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.subject.TopCollectBean;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * 专题水平列表适配器
 */
public class SubjectHorizontalAdapter extends BaseRecycleQuickAdapter<TopCollectBean.DataBean.NavNodesBean> {

    /**
     * Starts at 0, so the first item is selected until changeSelected is called.
     */
    private int mSelectPosition = 0;

    public SubjectHorizontalAdapter(Context context, List<TopCollectBean.DataBean.NavNodesBean> datas) {
        super(context, datas);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, TopCollectBean.DataBean.NavNodesBean data) {
        holder.setImageUrl(R.id.item_subject_horizontal_imgId,
                data.getTopicThumb());
        holder.setVisible(R.id.border_imgId,position == mSelectPosition);
        CardView cardView = (CardView) holder.getView(R.id.item_subject_horizontal_cardviewId);
        // The selected card is 82 × 38 dp… correction: the selected card is 82 × 42 dp and the
        // others are 74 × 38 dp, converted to pixels. New params replace any from the layout file,
        // including margins.
        int width = DisplayUtil.dp2px(mContext,mSelectPosition == position? 82.0f : 74.0f);
        int height = DisplayUtil.dp2px(mContext,mSelectPosition == position? 42.0f : 38.0f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
        cardView.setLayoutParams(params);
    }

    public void changeSelected(int position) {
        // Selecting the current position does nothing. Otherwise every row is refreshed, since the
        // old and new selections both change size.
        if(position != mSelectPosition){
            mSelectPosition = position;
            notifyDataSetChanged();
        }
    }
    @Override
    protected int getItemViewType(int position, TopCollectBean.DataBean.NavNodesBean data) {
        return R.layout.item_subject_horizontal;
    }
}
