/*
 * Shows morning-reading entries, each with its date text and thumbnail, and outlines the entry
 * whose date matches the selected date. updatePosView stores the selected date and rebinds every
 * row. bindData then gives the matching row a border of mStrokeSize and every other row a
 * zero-width border.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;

import com.fenmevik.chinabluenews.bluemediamain.bean.MorningNewsListEntity;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.widget.shapeview.layout.ShapeRelativeLayout;

/**
 * 晨读一刻
 */
public class MorningListAdapter extends BaseRecycleQuickAdapter<MorningNewsListEntity.DataDTO.ContentsDTO> {
    /**
     * Border width for the selected row. It is computed once in the constructor instead of on each
     * bind.
     */
    int mStrokeSize;
    /**
     * Starts as an empty string, and bindData calls equals on it, so updatePosView must never be
     * given null.
     */
    String mSelectDate = "";
    public MorningListAdapter(Context context, List<MorningNewsListEntity.DataDTO.ContentsDTO> list) {
        super(context, list);
        mContext = context;

        mStrokeSize = DisplayUtil.dip2px(mContext,3);

    }

    public void addMoreData(List<MorningNewsListEntity.DataDTO.ContentsDTO> list) {
        addAll(list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position,
                         MorningNewsListEntity.DataDTO.ContentsDTO abstractListitem) {
        holder
                .setText(R.id.tv_date, abstractListitem.getDateTimeStr())
                .setImageUrl(R.id.iv_subject_item,abstractListitem.getThumbnail());

        ShapeRelativeLayout shapeRelativeLayout = (ShapeRelativeLayout) holder.findViewById(R.id.subject_item_root);

        // Matching uses getDateTime, while the label shows getDateTimeStr. Non-matching rows are
        // reset to stroke 0 because recycled holders may still carry the border.
        if (mSelectDate.equals(abstractListitem.getDateTime())){
            shapeRelativeLayout.getShapeDrawableBuilder().setStrokeSize(mStrokeSize).intoBackground();
        }else {
            shapeRelativeLayout.getShapeDrawableBuilder().setStrokeSize(0).intoBackground();
        }

    }

    /**
     * notifyDataSetChanged rebinds every row, so the previously selected row loses its border and
     * the new one gains it.
     */
    public void updatePosView(String mSelectDate) {
        this.mSelectDate=mSelectDate;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemViewType(int position,
                                  MorningNewsListEntity.DataDTO.ContentsDTO item) {
        return R.layout.item_morning_list;
    }

}
