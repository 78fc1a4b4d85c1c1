/*
 * Binds news column contents into fixed-layout cards with a thumbnail, a title colored by read
 * history, an optional play icon, tag, view count, time and comment count. Each bind resets
 * margins, border, visibility and colors on the recycled view, so state from an earlier item does
 * not carry over. The navigation id given at construction is passed to the night-mode helper for
 * each card, and the border flag set through setShowBorder is only read during binding.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.TagLayoutUtils;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.ScreemUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

import skin.support.widget.SkinCompatRelativeLayout;

public class TvContentRvAdapter extends BaseRecycleQuickAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {

    private String mNavigationId;
    /**
     * Read in bindData only; changing it does not rebind rows, so it affects rows bound
     * afterwards.
     */
    private boolean isSHowBorder=false;

    public TvContentRvAdapter(Context context, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> data,String navigationId) {
        super(context, data);
        mContext = context;
        mNavigationId  =  navigationId;
    }

    public void addMoreData(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> moredata) {
        addAll(moredata);
    }

    public void setShowBorder(boolean isSHowBorder){
        this.isSHowBorder = isSHowBorder;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data) {

        CustomSkinTextView layoutHorizontalSkinView=  (CustomSkinTextView) holder.getView(R.id.tv_hot_video_title);
        // The title color depends on whether the item's pubId is found in the reading history.
        layoutHorizontalSkinView.setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(data.getPubId()));
        SkinCompatRelativeLayout layoutBorderSkinView=  (SkinCompatRelativeLayout) holder.getView(R.id.rv_border);
        RelativeLayout layoutContainer= (RelativeLayout) holder.getView(R.id.root_view);
        // The cast assumes the card root sits directly in a RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layoutContainer.getLayoutParams();
        // The first card gets a 10dp left margin and every later card 4dp; both branches set the
        // margin because recycled views keep their old layout params.
        if (position ==0){
            layoutParams.setMargins(ScreemUtils.dip2px(10), 0, 0, 0);
        }else {
            layoutParams.setMargins(ScreemUtils.dip2px(4), 0, 0, 0);
        }
        layoutContainer.setLayoutParams(layoutParams);

        if (isSHowBorder){
            layoutBorderSkinView.setBackgroundResource(R.drawable.theme_routine_border_round);
        }else {
            // Clearing the background matters because a recycled view may still hold the border
            // drawable from a bordered bind.
            layoutBorderSkinView.setBackground(null);
        }

        holder.setVisible(R.id.iv_play_icon,data.hasVideoPath());

        holder.setText(R.id.tv_hot_video_title, data.getTitle());
        ImageView mIvHotVideo = (ImageView) holder.getView(R.id.iv_hot_video);
        ImageView ivPlayIcon = (ImageView) holder.getView(R.id.iv_play_icon);
        GlideUtil.loadImage(mIvHotVideo.getContext(), data.getThumbnail(), mIvHotVideo);
        // The play icon is loaded from the item's icon URL, with the bundled player icon passed as
        // the extra image argument.
        GlideUtil.loadImage(mIvHotVideo.getContext(), data.getIconUrl(), ivPlayIcon,R.mipmap.icon_blue_video_player);

        if (!TextUtils.isEmpty(data.getTags())) {
            CustomSkinTextView tvTag = (CustomSkinTextView) holder.getView(R.id.tv_tag);
            // The theme color is used when the tag color is empty or Color.parseColor cannot parse
            // it.
            int tagColor = mContext.getResources().getColor(R.color.theme_e9b20a_with_5a5c5f);
            try {
                if (StringUtil.isNotEmpty(data.getTagsColor())) tagColor = Color.parseColor(data.getTagsColor());
            } catch (IllegalArgumentException e) {
            }
            // For example a tag color of "#FF0000" becomes red, while a value like "red-ish" keeps
            // the theme color.
            tvTag.setCustomTextColor(tagColor);
            holder.setText(R.id.tv_tag, data.getTags());
            holder.setVisible(R.id.tv_tag, true);
            data.getTags().length();
        } else {
            holder.setVisible(R.id.tv_tag, false);
        }

        if (!TextUtils.isEmpty(data.getPv())) {
            holder.setText(R.id.tv_click_num, data.getPv());
            holder.setVisible(R.id.tv_click_num, true);
            data.getPv().length();
        } else {
            holder.setVisible(R.id.tv_click_num, false);
        }

        // The source label is hidden on every card of this adapter.
        holder.setVisible(R.id.tv_source, false);

        if (!TextUtils.isEmpty(data.getListShowTime())) {
            holder.setText(R.id.tv_time, data.getListShowTime());
            holder.setVisible(R.id.tv_time, true);
        } else {
            holder.setVisible(R.id.tv_time, false);
        }

        // The comment count is shown only when the item asks for it, using its preformatted
        // string.
        if (data.isShowCommentCount()) {
            holder.setText(R.id.tv_item_comment_count, data.getCommentCountStr());
            holder.setVisible(R.id.tv_item_comment_count, true);

        } else {
            holder.setVisible(R.id.tv_item_comment_count, false);
        }
        TagLayoutUtils.handlerTagLayout(holder.itemView,data,5);

        // Night-mode styling is applied to the whole item view for this layout, passing the result
        // of isCustomIsProhibit for this navigation id with false as its first argument.
        NewsListNightUtils.setNavigationIdForNight(R.layout.item_tv_content_rv,NewsListNightUtils.isCustomIsProhibit(false,mNavigationId),holder.itemView);
    }

    @Override
    protected int getItemViewType(int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean) {
        return R.layout.item_tv_content_rv;
    }

}
