/*
 * Renders news items in one of four row layouts, picked by each item's type value 1–4 as
 * registered in the constructor with the multi-item base adapter. Every layout shows a read-status
 * indicator, the title, and the editor name after a fixed label. The layouts differ in how many
 * images they load: one for types 1 and 4, two for type 2, three for type 3. Each image goes
 * through ImageLoader with center crop, corner radius 5 and a placeholder drawable.
 */
package com.soldemex.trafficsound.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.news.model.NewsListEntity;

import java.util.List;

public class ReviewerAdapter extends BaseMultiItemQuickAdapter<NewsListEntity, BaseViewHolder> {

    public ReviewerAdapter(List<NewsListEntity> data) {
        super(data);
        // The base adapter picks a layout by the type each item reports, so items must report one
        // of these four values.
        addItemType(1, R.layout.item_message_list_type1);
        addItemType(2, R.layout.item_message_list_type2);
        addItemType(3, R.layout.item_message_list_type3);
        addItemType(4, R.layout.item_message_list_type4);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListEntity item) {
        // The type comes from the holder, so it matches the layout the row was inflated from, and
        // the view ids looked up in each case belong to that layout.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1:
                // The indicator shows only when readStatus is 1, the opposite value from the
                // message adapter's state check. The else branch resets recycled rows.
                if (item.getReadStatus() == 1) {
                    helper.getView(R.id.iv_message).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_message).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_editor, "编辑 " + item.getEditor());
                // get(0) needs at least one image URL; an empty imgList throws
                // IndexOutOfBoundsException here.
                ImageLoader.loadCenterCropRoundedCorner((ImageView) helper.getView(R.id.iv_news),
                        item.getImgList().get(0), 5, R.drawable.loading_img_news);
                break;
            case 2:
                if (item.getReadStatus() == 1) {
                    helper.getView(R.id.iv_message).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_message).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_editor, "编辑 " + item.getEditor());
                // Type 2 reads indexes 0 and 1, so imgList must hold at least two entries.
                ImageLoader.loadCenterCropRoundedCorner((ImageView) helper.getView(R.id.iv_type_two_01),
                        item.getImgList().get(0), 5,
                        R.drawable.loading_img_news);
                ImageLoader.loadCenterCropRoundedCorner((ImageView) helper.getView(R.id.iv_type_two_02),
                        item.getImgList().get(1), 5,
                        R.drawable.loading_img_news);
                break;
            case 3:
                if (item.getReadStatus() == 1) {
                    helper.getView(R.id.iv_message).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_message).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_editor, "编辑 " + item.getEditor());
                // Type 3 reuses type 2's ids for the first two images and adds iv_type_two_03. For
                // example, a list of three URLs fills the views in order 0, 1, 2; a list of two
                // fails at get(2).
                ImageLoader.loadCenterCropRoundedCorner((ImageView) helper.getView(R.id.iv_type_two_01),
                        item.getImgList().get(0), 5,
                        R.drawable.loading_img_news);
                ImageLoader.loadCenterCropRoundedCorner((ImageView) helper.getView(R.id.iv_type_two_02),
                        item.getImgList().get(1), 5,
                        R.drawable.loading_img_news);
                ImageLoader.loadCenterCropRoundedCorner((ImageView) helper.getView(R.id.iv_type_two_03),
                        item.getImgList().get(2), 5,
                        R.drawable.loading_img_news);
                break;
            case 4:
                if (item.getReadStatus() == 1) {
                    helper.getView(R.id.iv_message).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_message).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_editor, "编辑 " + item.getEditor());
                // Type 4 loads one image like type 1, but into iv_type_four with a different
                // placeholder drawable.
                ImageLoader.loadCenterCropRoundedCorner((ImageView) helper.getView(R.id.iv_type_four),
                        item.getImgList().get(0), 5, R.drawable.loading_image_home2);
                // There is no default branch, so a holder of any other type is left unbound.
                break;
        }
    }
}
