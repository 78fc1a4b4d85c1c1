/*
 * Binds government-service card items into a single card layout, styled by an optional style
 * object and a card layout code passed in. When a style is set, its text colour and size go to the
 * title. Layout code "0" then shows the cover at the given size proportion, and any other code
 * shows a plain background instead. Every bind ends by applying night-mode handling keyed on the
 * navigation id.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.loadimage.image.GlideUtil;
import com.tencent.tmfmini.sdk.R;

import java.util.List;

public class GovCardAdapter extends BaseRecycleQuickAdapter<ConfigBean.DataBean.GovAffairs.CardItemListBean> {

    /**
     * Card layout code; only "0" selects the cover variant.
     */
    private String mCardLayout;
    /**
     * Dimension ratio handed to ConstraintSet in its width:height form, such as "16:9".
     */
    private String mSizeProportion;
    private ConfigBean.DataBean.GovAffairs.StyleBean mStyleBean;
    private String mNavigationId;


    public GovCardAdapter(Context context, List<ConfigBean.DataBean.GovAffairs.CardItemListBean> list) {
        super(context, list);
        this.mContext = context;
    }

    /**
     * Used when the layout code and ratio are known; the two-argument form leaves them null, so a
     * styled bind shows the background variant.
     */
    public GovCardAdapter(Context context, List<ConfigBean.DataBean.GovAffairs.CardItemListBean> list, String cardLayout, String sizeProportion, String navigationId) {
        this(context, list);
        this.mContext = context;
        this.mCardLayout = cardLayout;
        this.mSizeProportion = sizeProportion;
        this.mNavigationId = navigationId;
    }

    public void setStyle(ConfigBean.DataBean.GovAffairs.StyleBean styleBean) {
        mStyleBean = styleBean;
    }

    /**
     * Appends through the base adapter's addAll.
     */
    public void addMoreData(List<ConfigBean.DataBean.GovAffairs.CardItemListBean> list) {
        addAll(list);
    }

    @Override
    protected int getItemViewType(int pos, ConfigBean.DataBean.GovAffairs.CardItemListBean item) {
        return com.soldemex.trafficsound.R.layout.item_gov_card;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int pos, ConfigBean.DataBean.GovAffairs.CardItemListBean item) {
        // Without a style, none of the colour, size or cover settings run, and the cover and
        // background visibility stay as the inflated or recycled view has them.
        if (mStyleBean != null) {
            //设置颜色
            if (!TextUtils.isEmpty(mStyleBean.getTextColor())) {
                // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on an unrecognised string.
                holder.setTextColor(R.id.tv_title, Color.parseColor(mStyleBean.getTextColor()));
            }
            //设置大小
            if (!TextUtils.isEmpty(mStyleBean.getTextSize())) {
                // The size string is parsed as an integer, so a value like "15.5" throws
                // NumberFormatException.
                holder.setTextSize(R.id.tv_title, Integer.parseInt(mStyleBean.getTextSize()));
            }
            if ("0".equals(mCardLayout)) {
                holder.setVisible(com.soldemex.trafficsound.R.id.constraintLayoutId, true);
                GlideUtil.loadImage(mContext, item.getCover(), holder.getImageView(com.soldemex.trafficsound.R.id.root_cover));
                holder.setVisible(com.soldemex.trafficsound.R.id.root_cover_bg, false);
                //控制比例
                ConstraintSet constraintSet = new ConstraintSet();
                ConstraintLayout numstrTopConstraintLayout = holder.findViewById(com.soldemex.trafficsound.R.id.constraintLayoutId);
                constraintSet.clone(numstrTopConstraintLayout);
                // With a proportion of "16:9", the card is 16 units wide for every 9 tall. The set
                // is cloned from the live layout, changed and then applied back; without applyTo
                // the ratio never reaches the view.
                constraintSet.setDimensionRatio(com.soldemex.trafficsound.R.id.card, mSizeProportion);
                constraintSet.applyTo(numstrTopConstraintLayout);
            } else {
                holder.setVisible(com.soldemex.trafficsound.R.id.constraintLayoutId, false);
                holder.setVisible(com.soldemex.trafficsound.R.id.root_cover_bg, true);
            }
        }
        // tv_title is resolved through the imported R class, while the other ids are written out
        // against the app's R class.
        holder.setText(R.id.tv_title, item.getTitle());
        // Runs for every item, styled or not.
        NewsListNightUtils.setNavigationIdForNight(com.soldemex.trafficsound.R.layout.item_gov_card,
                NewsListNightUtils.isCustomIsProhibit(false, mNavigationId), holder.itemView);
    }
}
