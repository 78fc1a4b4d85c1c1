/*
 * Shows picked images as grid cells with the same screen-width sizing as RoadInfoPicAdapter; a
 * model with a path shows its image and a delete icon, and one without shows its drawable resource
 * and no delete icon.
 */
package com.soldemex.trafficsound.ui.travel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.common.util.DimensionUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.travel.model.ImageModel;

public class SelectImageAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {

    public SelectImageAdapter() {
        super(R.layout.item_select_image);
        // Registering iv_del sends its taps to the child-click listener set on this adapter.
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageModel item) {
        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
        int screenWidth = DimensionUtil.getScreenWidth(getContext());
        ImageView iv = helper.getView(R.id.iv_select_pic);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = (screenWidth - 60) / 3;
        // The division by 3 is integer math and happens before the 0.75 scaling, then the result
        // is truncated.
        layoutParams.height = (int) ((screenWidth - 20) / 3 * 0.75);
        rl_bg.setLayoutParams(layoutParams);
        ImageView del = helper.getView(R.id.iv_del);

        // A null path is treated like an empty one, so such items fall back to the getRes()
        // drawable.
        if (item.getPath() != null && !item.getPath().isEmpty()) {
            //加载图片
            ImageLoader.loadCenterCropRoundedCorner(iv, item.getPath(), 5, R.drawable.loading_img_news);
            del.setVisibility(View.VISIBLE);
        } else {
            iv.setImageResource(item.getRes());
            del.setVisibility(View.GONE);
        }
    }
}
