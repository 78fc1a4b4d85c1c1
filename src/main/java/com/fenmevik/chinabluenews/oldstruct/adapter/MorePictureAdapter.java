/*
 * Renders a column's content list in one of four row styles, chosen from each item's numeric
 * display type. getItemViewType maps type 3 to a large-image row, 2 to a three-picture row and 4
 * to a video row; every other type gets a single-image list row. bindData then dispatches on that
 * layout id to the matching style method. In the list style, titles of items already in the
 * reading history turn grey. Video rows report taps on their play overlay through an
 * onClickOneVideo callback registered with setmOnClickOneVideo, and addMoreData appends further
 * pages.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsListItems;
import com.fenmevik.chinabluenews.utils.LengthUtils;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.soldemex.trafficsound.R;

import java.util.List;

public class MorePictureAdapter extends BaseRecycleQuickAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {
    /**
     * Optional callback; while it is null, taps on a video row's play overlay do nothing.
     */
    private onClickOneVideo mOnClickOneVideo;
    private onClickItemFoot mMethod;

    public MorePictureAdapter(Context context, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> list) {
        super(context, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean abstractListitem) {
        // Dispatches on the layout id from getItemViewType, so each case here must match a layout
        // returned there.
        switch (holder.getCurLayoutId()) {
            case R.layout.item_list:
                listStyle(holder, abstractListitem);
                break;
            case R.layout.item_list_three_picture:
                threeImgStyle(holder, abstractListitem);
                break;
            case R.layout.item_news_one_large_image:
                image_largedStyle(holder, abstractListitem);

                break;

            case R.layout.item_news_video:
                video_listStyle(abstractListitem, position, holder);

                break;


            default:
                break;
        }

    }


    /**
     * 单图样式
     *
     * @param holder            holder
     * @param abstractListitem 新闻模型
     */
    private void listStyle(RecyclerViewHolder holder, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean abstractListitem) {
        abstractListitem.getImages();
        // The list row takes its picture from getThumbnail, not from the image list.
        holder.setImageUrl(R.id.iv_news_left_image_image, abstractListitem.getThumbnail());
        holder.setText(R.id.tv_news_left_image_date,
                abstractListitem.getListShowTime());

        holder.setText(R.id.tv_news_list_common_title, abstractListitem.getTitle());

        if (TextUtils.isEmpty(abstractListitem.getSource())) {
            holder.setVisible(R.id.tv_news_source, false);
        } else {
            holder.setVisible(R.id.tv_news_source, true);
        }

        // This check runs after the empty-source check, so its result alone decides whether the
        // source label is shown.
        if (LengthUtils.getShortSourceVisibile(abstractListitem.getSource())) {
            holder.setVisible(R.id.tv_news_source, true);
        } else {
            holder.setVisible(R.id.tv_news_source, false);
        }

        holder.setText(R.id.tv_news_source, abstractListitem.getSource());
        // Items whose id is in the reading history get a grey title. The else branch restores the
        // normal colour so a recycled row does not stay grey.
        if (NewsHistoryUtils.judgeIsInHistory(abstractListitem.getId())) {
            holder.setTextColorRes(R.id.tv_news_list_common_title, R.color.app_color_grey);
        } else {
            holder.setTextColorRes(R.id.tv_news_list_common_title, R.color.crl_black_to_fff);
        }


        holder.setText(R.id.tv_news_left_image_pv, abstractListitem.getPv());
        // getNewsType must be a numeric string; Integer.parseInt throws NumberFormatException for
        // anything else, including null.
        if (Integer.parseInt(abstractListitem.getNewsType()) == NewsType.SHORT_VIDEO.getType()) {
            holder.setVisible(R.id.tv_news_left_image_video_icon, false);
        } else {
            holder.setVisible(R.id.tv_news_left_image_video_icon, false);
        }


        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.NewsTagsBean> newsTags = abstractListitem.getNewsTags();
        // Both tag labels are hidden before and regardless of the empty check, so this style shows
        // no tag labels even when newsTags has entries.
        holder.setVisible(R.id.tv_news_left_image_tags_one, false);
        holder.setVisible(R.id.tv_news_left_image_tags_tow, false);
        if (Utils.isEmpty(newsTags)) {
            holder.setVisible(R.id.tv_news_left_image_tags_one, false);
            holder.setVisible(R.id.tv_news_left_image_tags_tow, false);
        }

    }



    /**
     * 新闻样式
     *
     * @param abstractListitem 新闻模型
     * @param position         位置
     * @param holder           holder
     */
    private void video_listStyle(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean abstractListitem, int position, RecyclerViewHolder holder) {

        // A video item with a null or empty image list binds nothing: title, view count, play
        // listener and favourite icon are all skipped. When images exist, the picture still comes
        // from getThumbnail rather than from the list.
        if (abstractListitem.getImages() != null && abstractListitem.getImages().size() > 0) {
            holder.setImageUrl(R.id.tv_video_news_image, abstractListitem.getThumbnail());
            holder.setText(R.id.tv_news_list_common_title, abstractListitem.getTitle());
            holder.setText(R.id.tv_video_news_pv, abstractListitem.getPv());

            // 设置点击事件
            holder.setClickListener(R.id.adapter_player_recover, v -> {
                if (mOnClickOneVideo != null) {
                    mOnClickOneVideo.onPlayVideo(position, abstractListitem);
                }
            });
            // "0" selects the not-favourited icon and any other value selects the favourited one.
            // getIsFavorited must not return null here, or equals throws.
            if (abstractListitem.getIsFavorited().equals("0")){
                holder.setImageResource(R.id.iv_video_news_collect,R.mipmap.detail_collect_icon_n);
            }else {
                holder.setImageResource(R.id.iv_video_news_collect,R.mipmap.detail_collect_icon_s);
            }
        }
    }


    /**
     * 三图新闻样式
     *
     * @param holder            holder
     * @param abstractListitem 新闻模型
     */
    private void threeImgStyle(RecyclerViewHolder holder, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean abstractListitem) {
        // Title, view count and date are set before the size check, so they appear even when there
        // are fewer than three cover pictures.
        holder.setText(R.id.tv_news_list_common_title, abstractListitem.getTitle())
                .setText(R.id.tv_news_left_image_pv, abstractListitem.getPv())
                .setText(R.id.tv_news_left_image_date, abstractListitem.getListShowTime());
        // The three images load only when getCoverPic holds at least three entries; any entries
        // after the third are ignored. For example, a list of two URLs leaves all three image
        // views unset.
        if (abstractListitem.getCoverPic() != null && abstractListitem.getCoverPic().size() >= 3) {
            holder.setImageUrl(R.id.iv_1,
                    abstractListitem.getCoverPic().get(0)).setImageUrl(R.id.iv_2,
                    abstractListitem.getCoverPic().get(1))
                    .setImageUrl(R.id.iv_3, abstractListitem.getCoverPic().get(2))
                    .setText(R.id.tv_news_list_common_title, abstractListitem.getTitle())
                    .setText(R.id.tv_news_left_image_pv, abstractListitem.getPv())
                    .setText(R.id.tv_news_left_image_date, abstractListitem.getListShowTime());
        }

        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.NewsTagsBean> newsTags = abstractListitem.getNewsTags();
        holder.setVisible(R.id.tv_news_left_image_tags_one, false);
        holder.setVisible(R.id.tv_news_left_image_tags_tow, false);
        if (Utils.isEmpty(newsTags)) {
            holder.setVisible(R.id.tv_news_left_image_tags_one, false);
            holder.setVisible(R.id.tv_news_left_image_tags_tow, false);
        }
    }

    /**
     * 大图新闻
     *
     * @param holder            holder
     * @param abstractListitem 新闻模型
     */
    private void image_largedStyle(RecyclerViewHolder holder, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean abstractListitem) {
        // With a null image list nothing is bound. With an empty list the text is set but no image
        // is loaded. The large image comes from getThumbnail.
        if (abstractListitem.getImages() != null ) {
            holder.setText(R.id.tv_news_list_common_title, abstractListitem.getTitle())
                    .setText(R.id.tv_news_one_large_image_date, abstractListitem.getListShowTime())
                    .setText(R.id.tv_news_one_large_image_pv, abstractListitem.getPv());
            if (abstractListitem.getImages().size() > 0) {
                holder.setImageUrl(R.id.iv_news_one_large_image_large_image, abstractListitem.getThumbnail());
            }
        }
    }

    @Override
    protected int getItemViewType(int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {
        // For example, displayType "2" gives item_list_three_picture, while "7" falls through to
        // item_list. A null or non-numeric displayType makes Integer.parseInt throw
        // NumberFormatException.
        switch (Integer.parseInt(contentsBean.getDisplayType())) {
            case 3:
                return R.layout.item_news_one_large_image;
            case 2:
                return R.layout.item_list_three_picture;
            case 4:
                //单个视频 列表
                return R.layout.item_news_video;

        }
        return R.layout.item_list;
    }

    public void addMoreData(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> list) {
        addAll(list);
    }


    /**
     * Footer action callbacks stored through setmMethod; their methods take a
     * NewsListItems.NewsListBean, not this adapter's content item type.
     */
    public interface onClickItemFoot {
        void doFav(View v, NewsListItems.NewsListBean listBean, int position);

        void doShare(NewsListItems.NewsListBean listBean);

        void doPraise(View v, View row, NewsListItems.NewsListBean listBean, int position);
    }

    /**
     * Receives the row position and item when a video row's play overlay is tapped.
     */
    public interface onClickOneVideo {
        void onPlayVideo(int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean abstractListitem);
    }


    public void setmMethod(onClickItemFoot method) {
        mMethod = method;
    }

    /**
     * Because the click lambda reads this field when the tap happens, replacing the callback also
     * affects rows that are already bound.
     */
    public void setmOnClickOneVideo(onClickOneVideo onClickOneVideo) {
        mOnClickOneVideo = onClickOneVideo;
    }


}
