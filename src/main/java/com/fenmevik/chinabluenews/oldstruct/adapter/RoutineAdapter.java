/*
 * Binds news content items into one recycler row layout, filling the title, thumbnail, play icon,
 * tag, view count, source, time and comment count, and hiding each field whose value is empty.
 * English items then hide the tag, source and view count again. A border flag from setShowBorder
 * and three parent-node strings from setParentNodeData are held on the adapter and read on every
 * bind. The parent strings are copied onto each item before the item decides between the
 * pure-image layout and the normal bordered layout. Rows already on screen only pick up new
 * settings when they are bound again.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.TagLayoutUtils;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class RoutineAdapter extends BaseRecycleQuickAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {

    public RoutineAdapter(Context context, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> datas) {
        super(context, datas);
        this.mContext = context;
    }

    public void addMoreData(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> datas){
        addAll(datas);
    }

    /**
     * Read on every bind, so changing it only affects rows that are bound afterwards.
     */
    private boolean isSHowBorder = false;

    public void setShowBorder(boolean isSHowBorder) {
        this.isSHowBorder = isSHowBorder;
    }

    /**
     * 为子View设置数据
     */
    @Override
    public void bindData(RecyclerViewHolder holder, int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data) {

        CustomSkinTextView title = (CustomSkinTextView) holder.getTextView(R.id.tv_hot_video_title);
        // The title colour depends on whether the item's pubId is in the reading history, so items
        // already read look different.
        title.setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(data.getPubId()));

        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.rv_border);
        // Both branches set the background explicitly because holders are recycled, and a border
        // left from an earlier item would otherwise stay.
        if (isSHowBorder) {
            Drawable drawable = layout.getContext().getResources().getDrawable(R.drawable.theme_routine_border_round);
            layout.setBackground(drawable);
        } else
            layout.setBackground(null);


        // The play icon is shown only for video news; which image it shows is chosen from iconUrl
        // below.
        holder.setVisible(R.id.iv_play_icon, data.videoNews());

        holder.setText(R.id.tv_hot_video_title, data.getTitle());
        ImageView netImg = (ImageView) holder.getView(R.id.iv_hot_video);
        ImageView placeImg = (ImageView) holder.getView(R.id.iv_play_icon);
        GlideUtil.loadImage(netImg.getContext(), data.getThumbnail(), netImg);
        // iconUrl rules: empty uses the bundled play drawable as background; a value starting with
        // "http" is loaded through Glide; anything else is parsed as an int resource id, and a
        // non-numeric value such as "abc" throws, is caught, and leaves the icon cleared.
        if (TextUtils.isEmpty(data.getIconUrl())) {
            Drawable drawable = placeImg.getContext().getResources().getDrawable(R.mipmap.ic_tofu_play);
            // Clears any image from an earlier Glide load so it does not cover the default
            // background.
            placeImg.setImageDrawable(null);
            placeImg.setBackground(drawable);
        } else {
            if (data.getIconUrl().startsWith("http")) {
                GlideUtil.loadImage(netImg.getContext(), data.getIconUrl(), placeImg);
            } else {
                try {
                    int img = Integer.parseInt(data.getIconUrl());
                    placeImg.setImageResource(img);
                } catch (Exception e) {
                    placeImg.setImageDrawable(null);
                }
            }
        }
        //设置标签
        try {
            // An empty tagsColor falls back to the fixed colour literal. A malformed colour makes
            // Color.parseColor throw, and the outer catch swallows it, so the tag keeps its text
            // and visibility but not the new colour.
            if (!TextUtils.isEmpty(data.getTags())) {
                holder.setText(R.id.tv_tag, data.getTags());
                holder.setVisible(R.id.tv_tag, true);
                ((CustomSkinTextView)holder.getTextView(R.id.tv_tag))
                        .setCustomTextColor(Color.parseColor(TextUtils.isEmpty(data.getTagsColor()) ? "#E9B20A" : data.getTagsColor()));
            } else {
                holder.setVisible(R.id.tv_tag, false);
            }
        } catch (Exception e) {

        }
        // Each text field follows the same rule: set and show when not empty, hide otherwise, so
        // recycled rows never show stale values.
        if (!TextUtils.isEmpty(data.getPv())) {
            holder.setText(R.id.tv_click_num, data.getPv());
            holder.setVisible(R.id.tv_click_num, true);
        } else {
            holder.setVisible(R.id.tv_click_num, false);
        }

        if (!TextUtils.isEmpty(data.getSource())) {
            holder.setText(R.id.tv_source, data.getSource());
            holder.setVisible(R.id.tv_source, true);
        } else {
            holder.setVisible(R.id.tv_source, false);
        }

        if (!TextUtils.isEmpty(data.getListShowTime())) {
            holder.setText(R.id.tv_time, data.getListShowTime());
            holder.setVisible(R.id.tv_time, true);
        } else {
            holder.setVisible(R.id.tv_time, false);
        }

        // The comment count is shown by the item's flag, not by whether its text is empty.
        if (data.isShowCommentCount()) {
            holder.setText(R.id.tv_item_comment_count, data.getCommentCountStr());
            holder.setVisible(R.id.tv_item_comment_count, true);
        } else {
            holder.setVisible(R.id.tv_item_comment_count, false);
        }
        // English items override the visibility set above, so this block must stay after those
        // steps.
        if (data.getIsEn()) {
            holder.setVisible(R.id.tv_tag, false);
            holder.setVisible(R.id.tv_source, false);
            holder.setVisible(R.id.tv_click_num, false);

        }

        TagLayoutUtils.handlerTagLayout(holder.itemView, data, 5);
        //夜间模式
        NewsListNightUtils.setNavigationIdForNightDisplayType(R.layout.item_routine, data.isCustomIsProhibit(), holder.getView());
        //配置是否纯图布局


        data.setCustomParentOriginLookType(mParentOriginLookType);
        // The parent values must be copied onto the item before isOpenPureImageLayout, which reads
        // them.
        data.setCustomParentLookType(mParentLookType);
        data.setCustomIsPureImageLayout(mIsPureImageLayout);
        // In the pure-image layout the border container is gone and the subtitle is shown only
        // when not empty; otherwise the container is visible and the subtitle always hidden.
        if (data.isOpenPureImageLayout(mContext)) {
            layout.setVisibility(View.GONE);
            //副标题
            holder.setText(R.id.tv_hot_video_sub_title, data.getSubTitle());
            holder.setVisible(R.id.tv_hot_video_sub_title, StringUtil.isNotEmpty(data.getSubTitle()));

        } else {
            layout.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.tv_hot_video_sub_title, false);

        }

    }

    /**
     * All three are null until setParentNodeData is called.
     */
    private String mParentOriginLookType;
    private String mParentLookType;
    private String mIsPureImageLayout;

    /**
     * The parameters are taken as look type first and origin look type second, the reverse of the
     * field order, so callers must pass them in this order.
     */
    public void setParentNodeData(String mParentLookType,String mParentOriginLookType, String mIsPureImageLayout) {
        this.mParentOriginLookType = mParentOriginLookType;
        this.mParentLookType = mParentLookType;
        this.mIsPureImageLayout = mIsPureImageLayout;
    }

    /**
     * The layout id also serves as the view type, and every item gets the same one.
     */
    @Override
    protected int getItemViewType(int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data) {
        return R.layout.item_routine;
    }

}
