/*
 * Binds channel rows, each a circular logo with a name on up to two lines, and highlights the row
 * whose position equals mRealSelectPos. Unlike the SX-grouped variant, every bind takes the
 * highlight straight from mRealSelectPos with no check on the channel id. A caller changes the
 * highlight through setClickSelectedPos or setRealSelectedPos, and only setClickSelectedPos also
 * requests a rebind.
 */
package com.fenmevik.chinabluenews.looktv.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvRadioChannelBean;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

import skin.support.widget.SkinCompatFrameLayout;

public class LiveChannelAdapter2 extends BaseRecycleQuickAdapter<TvRadioChannelBean.DataBean.TvRadioChannelListBean> {
    /**
     * Lasting selected index; starts at 0, so the first row is highlighted until a caller sets
     * another.
     */
    private int mRealSelectPos;
    private int selectedPos = -1;
    private int nameLines = 0;
    /**
     * Nothing in this class assigns it, so isLastProvince() always returns true here.
     */
    private boolean isLastProvince = true;

    public LiveChannelAdapter2(Context context, List<TvRadioChannelBean.DataBean.TvRadioChannelListBean> dataList) {
        super(context, dataList);
    }

    public int getRealSelectPos() {
        return mRealSelectPos;
    }

    @Override
    protected int getItemViewType(int position, TvRadioChannelBean.DataBean.TvRadioChannelListBean bean) {
        return R.layout.item_looktv_live_channel2;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, final TvRadioChannelBean.DataBean.TvRadioChannelListBean bean) {
        CustomSkinTextView nameTv = (CustomSkinTextView) holder.getView(R.id.item_looktv_live_channel_nameId);

        try {
            int itemWidth = DisplayUtil.dip2px(mContext, 80);
            // Widens the row past 80dp when a fixed sample label plus 6dp would not fit; any
            // exception keeps the layout width.
            int textWidth = (int) (nameTv.getPaint().measureText("杭州电视台...") + DisplayUtil.dip2px(mContext, 6));
            if (textWidth > itemWidth) {
                RecyclerView.LayoutParams cardViewLP = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                cardViewLP.width = textWidth;
                holder.itemView.setLayoutParams(cardViewLP);
            }

        } catch (Exception e) {
        }

        // Every bind overwrites selectedPos, so a value passed to setSelectedPos lasts only until
        // the next bind.
        selectedPos = mRealSelectPos;

        ImageView headImg = holder.getImageView(R.id.item_looktv_live_channel_imgId);
        GlideUtil.loadCircleImage(mContext, bean.getLogo(), headImg);
        SkinCompatFrameLayout bgId = (SkinCompatFrameLayout) holder.getView(R.id.item_looktv_live_channel_bgId);
        final boolean isSelect = (selectedPos == position);
        bgId.setBackgroundResource(isSelect ? R.drawable.theme_yellow1_white_ring : R.drawable.theme_gray1_white_ring);

        String lineBreakStr = null;
        lineBreakStr = bean.getChannelName();
        if (lineBreakStr != null) {
            // Example: a 9-character name splits into 5 and 4 characters; 11 or more keep 5, a
            // newline, 4 and "..."; up to 6 stay unchanged.
            if (lineBreakStr.length() > 6 && lineBreakStr.length() <= 10) {
                lineBreakStr = lineBreakStr.substring(0, 5) + "\n" + lineBreakStr.substring(5, lineBreakStr.length());
            } else if (lineBreakStr.length() > 10) {
                lineBreakStr = lineBreakStr.substring(0, 5) + "\n" + lineBreakStr.substring(5, 9) + "...";
            }
        }
        nameTv.setText(lineBreakStr);
        nameTv.setSkinTextColorResource(isSelect ? R.color.blue_media_color_tab_selected : R.color.theme_first_textcolor_with_c9cacc);
    }

    public List<TvRadioChannelBean.DataBean.TvRadioChannelListBean> getData() {
        return mData;
    }

    /**
     * Returns the stored index rather than selectedPos.
     */
    public int getSelectedPos() {
        return mRealSelectPos;
    }

    public void setRealSelectedPos(int realSelectPos) {
        mRealSelectPos = realSelectPos;
    }

    public int getRealSelectedPos() {
        return mRealSelectPos;
    }

    public void setSelectedPos(int selectPos) {
        selectedPos = selectPos;
    }

    public void setClickSelectedPos(RecyclerView view, int selectPos, String blueCoreChannelId) {
        // -1 means no selection, so the call changes nothing; blueCoreChannelId is not read in
        // this class.
        if (selectPos == -1)
            return;
        // The rebind happens on a later layout pass, after mRealSelectPos below already holds the
        // new index.
        notifyDataSetChanged();
        setSelectedPos(selectPos);

        view.smoothScrollToPosition(selectPos);
        mRealSelectPos = selectPos;

    }

    public boolean isLastProvince() {
        return isLastProvince;
    }
}
