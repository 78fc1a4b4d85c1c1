/*
 * Renders news entities in seven layouts, each registered under two item types, so a top-item type
 * and its list-item counterpart look alike. In convert the view type is folded into the 8–14
 * range, and the switch then fills title, date, play count and as many pictures as that layout
 * has. Type 11 skips the common fields and only shows a title and one picture. Every layout except
 * 13 reads pictures from getImgList by fixed index, so the list must hold at least as many entries
 * as the layout shows.
 */
package com.soldemex.trafficsound.ui.news.adapter;

import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.news.model.NewsListEntity;

/**
 * The list of a news column. Top items (types 1-7) look like the list items of the same kind
 * (types 8-14): one, two or three pictures, album, graphic, video and picture-text rows.
 */
public class NewsListAdapter extends BaseMultiItemQuickAdapter<NewsListEntity, BaseViewHolder> {

    /**
     * Index i holds the layout for types i + 1 and i + 8.
     */
    private static final int[] LAYOUTS = {R.layout.item_news_list_type8, R.layout.item_news_list_type9,
            R.layout.item_news_list_type10, R.layout.item_news_list_type11, R.layout.item_news_list_type12,
            R.layout.item_news_list_type13, R.layout.item_news_list_type14};

    public NewsListAdapter() {
        // Starts with no data; rows come in later through the adapter's data methods.
        super(null);
        for (int i = 0; i < LAYOUTS.length; i++) {
            // For example, i = 0 maps types 1 and 8 to item_news_list_type8, and i = 6 maps types
            // 7 and 14 to item_news_list_type14.
            addItemType(i + 1, LAYOUTS[i]);
            addItemType(i + 8, LAYOUTS[i]);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListEntity item) {
        // Types 1-7 are drawn as 8-14.
        int type = helper.getItemViewType() <= 7 ? helper.getItemViewType() + 7 : helper.getItemViewType();
        // Type 11 sets only the title and the first picture and returns before the time and
        // play-count fields.
        if (type == 11) {
            helper.setText(R.id.tv_title, "           " + item.getName());
            ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_type_three),
                    item.getImgList().get(0), 5, R.drawable.loading_image_home2);
            return;
        }
        // Only type 14 gets the leading spaces before the name; the others show the name as is.
        helper.setText(R.id.tv_title, type == 14 ? "                 " + item.getName() : item.getName());
        helper.setText(R.id.tv_time, item.getReleaseDate());
        helper.setText(R.id.tv_people_num, item.getShowPlayCount());
        switch (type) {
            case 8:
                ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_news),
                        item.getImgList().get(0), 5, R.drawable.loading_img_news);
                break;
            // No break: type 10 sets the third picture, then falls into case 9 to set the first
            // two, so it needs three images.
            case 10:
                ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_type_two_03),
                        item.getImgList().get(2), 5, R.drawable.loading_img_news);
            case 9:
                ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_type_two_01),
                        item.getImgList().get(0), 5, R.drawable.loading_img_news);
                ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_type_two_02),
                        item.getImgList().get(1), 5, R.drawable.loading_img_news);
                break;
            // No break: type 13 adds the video length, then shares case 12's single picture.
            case 13:
                helper.setText(R.id.videoLength, item.getVideoLength());
            case 12:
                ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_type_four),
                        item.getImgList().get(0), 5, R.drawable.loading_img_home3);
                break;
            case 14:
                ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_type_four),
                        item.getImgList().get(0), 5, R.drawable.loading_image_home2);
                break;
            default:
                break;
        }
    }
}
