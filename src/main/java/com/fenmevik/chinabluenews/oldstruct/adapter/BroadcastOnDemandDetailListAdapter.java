/*
 * Lists the replay entries of a radio program, each with a title and a publish date. The entry at
 * mLastPos is highlighted with the selected color, a visible status marker and its own asset font.
 * Callers move the highlight with setmLastPos or setClickList and must refresh the rows
 * themselves, because neither method notifies the adapter.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.tv.RadioDemandDetailBean;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.soldemex.trafficsound.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class BroadcastOnDemandDetailListAdapter extends BaseRecycleQuickAdapter<RadioDemandDetailBean.DataBean.TvReplayOrderListBean> {


    public BroadcastOnDemandDetailListAdapter(Context mContext, List<RadioDemandDetailBean.DataBean.TvReplayOrderListBean> dataBeans) {
        super(mContext, dataBeans);
        this.mContext = mContext;
    }

    @Override
    protected int getItemViewType(int position, RadioDemandDetailBean.DataBean.TvReplayOrderListBean dataBean) {
        return R.layout.item_broadcast_detail_new;
    }

    public void addMoreData(List<RadioDemandDetailBean.DataBean.TvReplayOrderListBean> data) {
        addAll(data);
    }

    /**
     * Starts at 0, so the first entry is highlighted until a caller picks another; a negative
     * value highlights no row, since positions start at 0.
     */
    private int mLastPos = 0;

    @Override
    public void bindData(RecyclerViewHolder holder, int position, RadioDemandDetailBean.DataBean.TvReplayOrderListBean item) {
        int layoutId = holder.getCurLayoutId();

        if (layoutId == R.layout.item_broadcast_detail_new) {
            CustomSkinTextView nameView = (CustomSkinTextView) holder.getView(R.id.text_name);
            CustomSkinTextView timeView = (CustomSkinTextView) holder.getView(R.id.text_time);
            String timeTamp = item.getPublishTime();
            // Parsing and formatting with the same pattern keep only the year-month-day part; text
            // after the date is ignored by parse. On ParseException the time view is cleared.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                timeView.setText(sdf.format(sdf.parse(timeTamp)));
            } catch (ParseException e) {
                timeView.setText("");
                e.printStackTrace();
            }
            String str_name = item.getTitle();
            // A null or empty title shows as empty text.
            if (TextUtils.isEmpty(str_name))
                nameView.setText("");
            else
                nameView.setText(str_name);
            // Position is compared with mLastPos at bind time, so a row changes style only when it
            // is bound again.
            if (mLastPos == (position)) {
                nameView.setSkinTextColorResource(R.color.text_732_color_selected);
                timeView.setSkinTextColorResource(R.color.text_732_color_selected);
                holder.setVisible(R.id.text_status, true);
                // Typeface.createFromAsset runs on every bind, reading the font from assets each
                // time a row is shown.
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/FZCYSJW.TTF");
                nameView.setTypeface(typeface);
                timeView.setTypeface(typeface);
            } else {
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/FZBIAOYSJW.TTF");
                nameView.setSkinTextColorResource(R.color.theme_abb3ba_with_c9cacc);
                timeView.setSkinTextColorResource(R.color.theme_abb3ba_with_c9cacc);
                holder.setVisible(R.id.text_status, false);
                nameView.setTypeface(typeface);
                timeView.setTypeface(typeface);
            }

        }
    }

    /**
     * Only stores the index; the caller must notify the adapter for the rows to redraw.
     */
    public void setmLastPos(int mlastPos) {
        this.mLastPos = mlastPos;
    }

    /**
     * Same effect as setmLastPos: stores the index without notifying.
     */
    public void setClickList(int lastPos) {

        mLastPos = lastPos;
    }
}
