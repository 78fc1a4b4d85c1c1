/*
 * Renders news search results with one of seven layouts, chosen by each item's type from 8 through
 * 14. BaseMultiItemQuickAdapter picks the layout registered for the item's type, and convert
 * switches on the same view type to fill that layout's views. Every case reads images from
 * getImgList by index, so each type needs a minimum image count: one for 8 and for 11 to 14, two
 * for 9, three for 10.
 */
package com.soldemex.trafficsound.ui.search.adapter;

import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.news.model.NewsListEntity;

import java.util.List;

/**
 * 新闻搜索适配器
 */
public class SearchNewsAdapter extends BaseMultiItemQuickAdapter<NewsListEntity, BaseViewHolder> {
    public SearchNewsAdapter(List<NewsListEntity> data) {
        super(data);
        // These calls pair type numbers with layouts; a new type needs both an entry here and a
        // case in convert.
        addItemType(8, R.layout.item_news_list_type8);
        addItemType(9, R.layout.item_news_list_type9);
        addItemType(10, R.layout.item_news_list_type10);
        addItemType(11, R.layout.item_news_list_type11);
        addItemType(12, R.layout.item_news_list_type12);
        addItemType(13, R.layout.item_news_list_type13);
        addItemType(14, R.layout.item_news_list_type14);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsListEntity item) {

        // The view type equals the registered item type, so the case numbers must match the
        // addItemType calls.
        switch (helper.getItemViewType()) {
            case 8:
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_time, item.getReleaseDate());
                helper.setText(R.id.tv_people_num, item.getShowPlayCount());

                // Type 8 shows a single image, the first in the list.
                ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_news),
                        item.getImgList().get(0), 5, R.drawable.loading_img_news);
                break;
            case 9:
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_time, item.getReleaseDate());
                helper.setText(R.id.tv_people_num, item.getShowPlayCount());

                // Types 9 and 10 share the iv_type_two ids; type 9 fills two slots and type 10
                // fills a third.
                ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_type_two_01),
                        item.getImgList().get(0), 5, R.drawable.loading_img_news);
                ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_type_two_02),
                        item.getImgList().get(1), 5, R.drawable.loading_img_news);
                break;
            case 10:
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_time, item.getReleaseDate());
                helper.setText(R.id.tv_people_num, item.getShowPlayCount());

                ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_type_two_01),
                        item.getImgList().get(0), 5, R.drawable.loading_img_news);
                ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_type_two_02),
                        item.getImgList().get(1), 5, R.drawable.loading_img_news);
                ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_type_two_03),
                        item.getImgList().get(2), 5, R.drawable.loading_img_news);
                break;
            case 11:
                // Type 11 sets only the title, preceded by a run of spaces, and the image; time
                // and play count are not bound.
                helper.setText(R.id.tv_title, "           " + item.getName());

                ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_type_three),
                        item.getImgList().get(0), 5, R.drawable.loading_image_home2);

                break;

            case 12:
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_time, item.getReleaseDate());
                helper.setText(R.id.tv_people_num, item.getShowPlayCount());

                // Types 12, 13 and 14 all draw into iv_type_four, using loading_img_home3 for 12
                // and 13 and loading_image_home2 for 14.
                ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_type_four),
                        item.getImgList().get(0), 5, R.drawable.loading_img_home3);

                break;

            case 13:
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_time, item.getReleaseDate());
                helper.setText(R.id.tv_people_num, item.getShowPlayCount());
                // Only type 13 binds videoLength.
                helper.setText(R.id.videoLength, item.getVideoLength());

                ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_type_four),
                        item.getImgList().get(0), 5, R.drawable.loading_img_home3);

                break;

            case 14:

                // The title is preceded by a longer run of spaces than in type 11.
                helper.setText(R.id.tv_title, "                 " + item.getName());
                helper.setText(R.id.tv_time, item.getReleaseDate());
                helper.setText(R.id.tv_people_num, item.getShowPlayCount());
                ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_type_four),
                        item.getImgList().get(0), 5, R.drawable.loading_image_home2);

                break;
            // Any other type binds nothing.
            default:
                break;
        }

    }
}
